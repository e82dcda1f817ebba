/*
 * Turns a login callback URI into a result Bundle. The public overload turns the URI into text,
 * and the private one parses only the part after "?". If an errorCode parameter is present and
 * equals the SUCCESS code, it copies the request id, token, login type and email. Every other
 * outcome produces a bundle that holds only the error flag set to true. A missing errorCode, a
 * non-success code and a missing required field all count as failures.
 */
package com.callalin.platform.ui.auth.provider.nexonplay

import android.net.Uri
import android.os.Bundle
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.core_ktx.core.utils.NXPStringUtil

internal class NUINexonPlayDataHandler {
    companion object {
        internal const val KEY_BROADCAST_ACTION = "com.callalin.platform.ui.auth.provider.nexonplay.NUINexonPlay"

        /**
         * Key of the boolean that is set to true on every failure path; a successful bundle never
         * contains it.
         */
        internal const val KEY_RESPONSE_ERROR = "error"
        internal const val KEY_RESPONSE_LOGIN_TYPE = "loginType" // 로그인한 타입
        internal const val KEY_RESPONSE_EMAIL = "email" // 로그인한 계정의 이메일 주소
        internal const val KEY_RESPONSE_ERROR_CODE = "errorCode"
        internal const val KEY_RESPONSE_TOKEN = "token"
        internal const val KEY_RESPONSE_REQUEST_ID = "requestId"
    }

    fun createLoginResult(data: Uri): Bundle = createLoginResult(data.toString())

    private fun createLoginResult(dataQueryString: String): Bundle {
        val answer = Bundle()

        // substringAfter returns the whole string when there is no "?", so a bare query string is
        // parsed as-is.
        val urlParameters = NXPStringUtil.parseQueryString(dataQueryString.substringAfter("?"))

        // The let block always ends in Unit, which is non-null, so the run fallback below runs
        // only when the errorCode key is absent.
        urlParameters[KEY_RESPONSE_ERROR_CODE]?.let { errorResult ->
            if (errorResult.toInt() != NXToyErrorCode.SUCCESS.value) {
                answer.putBoolean(KEY_RESPONSE_ERROR, true)
                return@let
            }

            val requestId: String = urlParameters[KEY_RESPONSE_REQUEST_ID] ?: ""
            val token: String = urlParameters[KEY_RESPONSE_TOKEN] ?: ""
            val loginType: String = urlParameters[KEY_RESPONSE_LOGIN_TYPE] ?: ""

            // Each of the three fields is required, and because of the "" defaults an empty value
            // counts the same as a missing one.
            if (requestId.isEmpty() || token.isEmpty() || loginType.isEmpty()) {
                ToyLog.e(
                    Authentication.AUTHENTICATION,
                    "Required field is missing in the response when parsing NexonPlay login result"
                )
                answer.putBoolean(KEY_RESPONSE_ERROR, true)
                return@let
            }

            answer.putString(KEY_RESPONSE_REQUEST_ID, requestId)
            answer.putString(KEY_RESPONSE_TOKEN, token)
            answer.putString(KEY_RESPONSE_LOGIN_TYPE, loginType)

            // Email is optional and is stored as "" when absent, so the key is always present in a
            // successful bundle.
            val email = urlParameters[KEY_RESPONSE_EMAIL] ?: ""
            answer.putString(KEY_RESPONSE_EMAIL, email)
        } ?: run {
            ToyLog.e(
                Authentication.AUTHENTICATION,
                "Required field is missing in the response when parsing NexonPlay login result"
            )

            answer.putBoolean(KEY_RESPONSE_ERROR, true)
        }

        return answer
    }
}
