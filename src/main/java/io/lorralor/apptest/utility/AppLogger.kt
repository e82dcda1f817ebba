/*
 * Sends messages to Logcat at debug level, rechecking KmmIdentityManager.loggingEnabled per call
 * so flag changes apply immediately.
 */
package io.lorralor.apptest.utility

import android.util.Log
import io.lorralor.sharedmodule.manager.KmmIdentityManager

/**
 * Debug log of the app-test tracker; written only while SDK logging is enabled.
 */
object AppLogger {
    private const val TAG = "lorralor"

    fun log(message: String) {
        if (KmmIdentityManager.loggingEnabled) Log.d(TAG, message)
    }
}
