package io.lorralor.sharedmodule.datetime

/**
 * Multiplatform timezone identifier based on IANA TZ strings.
 */
class TimeZoneId(val id: String) {

    companion object {
        /**
         * Builds a new instance on each access from the current default zone.
         */
        val local: TimeZoneId
            get() = TimeZoneId(SystemTime.timeZoneId)
    }
}
