/*
 * Builds NXPError values for three failure kinds: an IOException during a call, a response that
 * cannot be converted, and an HTTP status with no usable error body. Connection errors get a text
 * localized for the locale in the common preferences, while parse and status errors use fixed
 * English texts.
 */
@file:JvmName("NXPErrorKt")

package com.callalin.core_ktx.core.networking

import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core_ktx.core.NXPErrorCode
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.interfaces.assembledParameters
import com.callalin.core_ktx.core.utils.NXPNetworkUtil
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * create and return error from error response, exception, and response parse error
 */


internal fun createConnectionError(nxpRequest: NXPRequest, e: IOException): NXPError {
    // The locale is read once per call and passed to the text lookup in every branch.
    val locale = NXToyCommonPreferenceController.getInstance().getLocale()

    // Each known IOException subclass maps to its own code; any other IOException falls through to
    // UNKNOWN_ERROR.
    return  if (e is SocketTimeoutException) {
        ToyLog.d(message = "Catch Network time out, Please check your network environment. ")
        NXPError(errorCode = NXPErrorCode.NETWORK_TIMEOUT.code,
            NXPNetworkUtil.convertLocalizedErrorText(locale, errorCode = NXPErrorCode.NETWORK_TIMEOUT),
            "${NXPNetworkManager::class.java.simpleName} " +
                    "catch Network time out exception, Please check your network environment. : $e")

    } else if (e is UnknownHostException) {
        ToyLog.d(message = "Catch Network unavailable exception, Please check your network environment. ${e.message}")
        NXPError(errorCode = NXPErrorCode.NETWORK_UNAVAILABLE.code,
            NXPNetworkUtil.convertLocalizedErrorText(locale, errorCode = NXPErrorCode.NETWORK_UNAVAILABLE),
            "${NXPNetworkManager::class.java.simpleName} " +
                    "catch unknown host exception, Please check your network environment. : ${e.message}")

    } else if (e is ConnectException) {
        ToyLog.d(message = "Catch Connect exception, Please check Toy Server environment. ${e.message}")
        NXPError(errorCode = NXPErrorCode.NETWORK_CONNECTION_LOST.code,
            NXPNetworkUtil.convertLocalizedErrorText(locale, errorCode = NXPErrorCode.NETWORK_CONNECTION_LOST),
            "${NXPNetworkManager::class.java.simpleName} " +
                    "catch Connection exception, Please check Toy Server environment.: $e")

    } else {
        // Only this branch rebuilds the request URL from base URL, path and assembled parameters,
        // and logs it at error level.
        val request =
            "${nxpRequest.baseUrl}${nxpRequest.path}${nxpRequest.assembledParameters()}"

        ToyLog.e(
            DefaultCategory.COMMON,
            "Fail to convert error response. UnknownError. request:$request, okHttpError:$e"
        )
        // The stack trace goes into underlyingError, and this is the only branch that fills it.
        NXPError(errorCode = NXPErrorCode.UNKNOWN_ERROR.code,
            NXPNetworkUtil.convertLocalizedErrorText(locale, errorCode = NXPErrorCode.UNKNOWN_ERROR),
            "${NXPNetworkManager::class.java.simpleName} " +
                    "catch exception, Please check environment.: $e",
            e.stackTraceToString()
        )
    }
}

/** Create response parse error and return  */
internal fun createParseError(responseType: Class<out NXPResponse>): NXPError {
    // For example, a failed conversion to LoginResponse yields "... to 'LoginResponse' class",
    // used as both the log line and the error text with code PARSE_ERR1.
    val errorMessage = "Fail to convert response. Can not convert response to '${responseType.simpleName}' class"
    ToyLog.e(DefaultCategory.COMMON, errorMessage)
    return NXPError(
        NXPErrorCode.PARSE_ERR1.code,
        errorMessage
    )
}

/**
 * The first upper bound the status falls below wins. CommonRequestManager reaches this only for
 * statuses outside 200..299 whose body is empty, "{}" or not JSON.
 */
internal fun getErrorCodeByHttpStatus(statusCode: Int, responseType: Class<out NXPResponse>): NXPError {
    when {
        // Since 2xx statuses are handled before this call, this branch gets statuses below 200,
        // such as 101, which receive the SUCCESS code.
        statusCode < 300 -> {
            return NXPError(
                NXPErrorCode.SUCCESS.code,
                "Need to redirection.",
                "Request success but need to redirection. Please check network manager")
        }
        // 3xx statuses, for example 302, map to NEED_ADDITIONAL_ACTION.
        statusCode < 400 -> {
            return NXPError(
                NXPErrorCode.NEED_ADDITIONAL_ACTION.code,
                "Need to additional action.",
                "Request success but need to additional action. Please check network manager"
            )

        }
        // 4xx statuses, for example 401, map to UNKNOWN_ERROR.
        statusCode < 500 -> {
            // 436, 412, 404
            return NXPError(
                NXPErrorCode.UNKNOWN_ERROR.code,
                "Unknown request type.",
                "${NXPNetworkManager::class.java.simpleName} can not make error result, due to unknown request type."
            )
        }
        // 5xx statuses, for example 503, map to the server-error code; 600 and above fall to
        // INVALID_ARGS, with the response type name in the text.
        statusCode < 600 -> {
            // 500, 501, 511
            return NXPError(
                NXPErrorCode.TOYSERVER_INTERNAL_SERVER_ERROR.code,
                "Internal server error.",
                "Request success but toy internal server error. Please Check Toy server environment.")
        }
        else -> {
            // 600, 702, 803
            return NXPError(
                NXPErrorCode.INVALID_ARGS.code,
                "${responseType.simpleName} Unknown error",
                "Please Check toy's network manager")
        }
    }
}
