/*
 * Keeps a count of notification denials in preferences: each increment reads the stored count (0
 * when unset) and writes it plus one, so the check turns true from the second increment on.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.pref.TMPrefManager
import javax.inject.Inject

class PermissionRepository @Inject constructor(
    private val tmPrefManager: TMPrefManager,
) {
    private fun getNotificationDeniedCount() = tmPrefManager.getInt(KEY_NOTIFICATION_DENIED_COUNT, 0)

    /**
     * Writes tryCnt + 1, so callers pass the current count: 1 becomes 2.
     */
    private fun setNotificationDeniedCount(tryCnt: Int) = tmPrefManager.set(KEY_NOTIFICATION_DENIED_COUNT, tryCnt + 1)

    fun isNotificationRejectedMoreThanOnce(): Boolean = getNotificationDeniedCount() >= 2

    fun plusNotificationDeniedCount() = setNotificationDeniedCount(getNotificationDeniedCount())

    companion object {
        private const val KEY_NOTIFICATION_DENIED_COUNT = "notification_Denied_count"
    }
}
