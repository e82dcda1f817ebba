/*
 * Declares the contract for classifying an error code as a normal, unauthorized or expired auth
 * state, refreshing the token through success and failure callbacks, and updating the stored
 * credential with a new token.
 */
package com.callalin.core.requestpostman.interfaces

import com.callalin.core.requestpostman.request.NXPAuthRequestCredential

interface NXPToyTokenExpiryHandler {

    enum class AuthState(val value: Int) {
        Normal(0),
        UnauthorizedAuthToken(1),
        ExpiredAuthToken(2)

        ;
        companion object {
            /**
             * Looks the value up in a map built once from all enum entries; any unmapped value,
             * such as 7, yields Normal, so unknown codes count as no auth problem.
             */
            fun fromValue(value: Int): AuthState {
                return CACHE[value] ?: Normal
            }

            private val CACHE = values().associateBy { it.value }
        }
    }

    fun refreshToken(successCallback: TokenRefreshSuccessCallback, failureCallback: TokenRefreshFailureCallback)

    fun validateAuth(errorCode: Int) : AuthState

    fun updateWith(npToken: String)

    var authRequestCredential: NXPAuthRequestCredential

    fun interface TokenRefreshFailureCallback {
        fun onFailed(errorCode: Int, errorText: String?, errorDetail: String?)
    }

    fun interface TokenRefreshSuccessCallback {
        fun onSuccess(token: String)
    }
}
