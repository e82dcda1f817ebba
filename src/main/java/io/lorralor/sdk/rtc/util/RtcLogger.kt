/*
 * Writes messages to Android's log under one fixed tag. The level methods accept nullable strings
 * but assert non-null, so a null message throws NullPointerException.
 */
package io.lorralor.sdk.rtc.util

import android.util.Log

object RtcLogger {

    private const val TAG = "[MTKRTC]"

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message!!)
    }

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message!!)
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message!!)
    }

    @JvmStatic
    fun verbose(message: String?) {
        Log.v(TAG, message!!)
    }

    /**
     * Logs at warning level between two rows of hash marks, after trimIndent removes the shared
     * indentation.
     */
    fun logBanner(string: String) {
        Log.w(
            TAG,
            """
            
            ################################################################
            $string
            ################################################################
            """.trimIndent()
        )
    }
}
