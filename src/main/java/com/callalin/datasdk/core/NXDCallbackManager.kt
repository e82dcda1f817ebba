/*
 * Turns an NXDErrorUtil code into an NXDAnalyticsResult and passes it to a caller-supplied
 * callback. callbackHandler treats only SUCCESS as success and hands off to createAnalyticsResult,
 * which fills the error fields only on failure, taking the message from getErrorText. No state is
 * kept between calls, so callers can use it from any point without setup.
 */
package com.callalin.datasdk.core

import com.callalin.datasdk.NXDAnalyticsResult
import com.callalin.datasdk.util.NXDErrorUtil

object NXDCallbackManager {
    fun interface Callback {
        fun onResult(analyticsResult : NXDAnalyticsResult)
    }

    /**
     * Any code not listed here, SUCCESS included, maps to an empty string rather than failing.
     */
    private fun getErrorText(errorCode: NXDErrorUtil): String {
        return when (errorCode) {
            NXDErrorUtil.NXLOG_NOT_INITIALIZE -> "NXLog initialization process not completed."
            NXDErrorUtil.NXLOG_INVALID_PARAMETER -> "Parameter is invalid"
            NXDErrorUtil.NXLOG_INVALID_PARAMETER_KEY_TYPE -> "Parameter key or type is null or empty."
            NXDErrorUtil.NXLOG_INVALID_PARAMETER_VALUE_INFO -> "Parameter value or info is null or empty."
            NXDErrorUtil.NXLOG_INVALID_PARAMETER_CONVERT_TO_MAP -> "Parameter info failed to convert string to map."
            NXDErrorUtil.NXLOG_INVALID_PARAMETER_DEV_LOG -> "Dev log level is OFF or lower than Setting Level."
            NXDErrorUtil.NXLOG_INVALID_PARAMETER_DEV_MESSAGE -> "Developed Message is null or empty."
            NXDErrorUtil.NXLOG_INVALID_PARAMETER_STAGE_CODE -> "Log Code is invalid."
            NXDErrorUtil.NXLOG_INVALID_PARAMETER_CUSTOM_TYPE -> "Type is not defined."
            NXDErrorUtil.NXLOG_DB_ENQUEUE_FAILED -> "The task of enqueuing logs to the database has failed."
            NXDErrorUtil.NXLOG_USER_NOT_LOGIN -> "User is not logged in."
            NXDErrorUtil.NXLOG_META_OFF_SEND_LOG -> "Meta of send log is off."
            NXDErrorUtil.UNKNOWN_ERROR -> "Unknown Error"
            else -> ""
        }
    }

    fun callbackHandler(callback: Callback?, errorCode: NXDErrorUtil) {
        // With no callback, no result object is built and the outcome is silently dropped.
        if (callback == null) return
        val isSuccess = errorCode == NXDErrorUtil.SUCCESS
        callback.onResult(createAnalyticsResult(isSuccess, errorCode))
    }

    /**
     * The success flag is taken as given and never checked against errorCode, so success=true with
     * an error code still leaves errorCode and errorText at their defaults.
     */
    fun createAnalyticsResult(success: Boolean, errorCode: NXDErrorUtil): NXDAnalyticsResult {
        val result = NXDAnalyticsResult()
        result.success = success
        if(!success) {
            result.errorCode = errorCode.code
            result.errorText = getErrorText(errorCode)
        }
        return result
    }
}
