package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.model.KmmJob

class ExpirationTimer(private val session: KmmJob? = null) {
    /**
     * Fixed at construction, so expiry counts from this moment, not from the session's own start.
     */
    private val createdAt = ((DateTimeSource.DefaultDateTimeSource).createDateTime()).epochMillis

    // Expired when there is no session or the session's expiry time has passed since creation.
    fun isExpired(): Boolean {
        return session == null || (((DateTimeSource.DefaultDateTimeSource).createDateTime()).epochMillis - createdAt) > session.action.option.duration
    }

    companion object {
        /**
         * Holds no session, so the shared default always reports expired.
         */
        private val DEFAULT = ExpirationTimer()

        fun getDefault(): ExpirationTimer {
            return DEFAULT
        }
    }
}
