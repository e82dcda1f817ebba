/*
 * Base for requests to the InfaceSdkApi server that also serves as their token-expiry handler. It
 * supplies the base URL and common headers, and maps error codes to auth states. refreshToken
 * sends an NXPCreateAuthTokenRequest built from authRequestCredential on the IO dispatcher, then
 * reports the new token or the NXPError through the callbacks. updateWith stores a new npToken in
 * authRequestCredential, and updateAuthToken copies that token into a header map under auth-token.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.interfaces.NXPToyTokenExpiryHandler
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceRequestBase
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.auth.request.NXPCreateAuthTokenRequest
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.auth.response.NXPCreateAuthTokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class NXPSdkApiRequestBase : NXPInfaceRequestBase(), NXPToyTokenExpiryHandler {
    override val baseUrl: String = NXPApplicationConfigManager.getInstance()
        .getServerURL(NXPApplicationConfigInterface.ServerType.InfaceSdkApi)

    /**
     * os is read from preferences once, when each request object is constructed.
     */
    override val headers: MutableMap<String, Any> = mutableMapOf(
        Pair("client-type", "toy-sdk"),
        Pair("os", NXToyCommonPreferenceController.getInstance().os),
        Pair("sdk-ver", "1.6.18")
    )

    override val additionalHeaders: Map<String, Any>? = mapOf()

    /**
     * refresh token 생성 요청
     * @return Result<NXPCreateAuthTokenResponse>
     */
    private suspend fun createRefreshToken(): Result<NXPCreateAuthTokenResponse> {
        return withContext(Dispatchers.IO) {
            NXPSdkApiRequestManager().execute(
                NXPCreateAuthTokenRequest(this@NXPSdkApiRequestBase.authRequestCredential),
                responseType = NXPCreateAuthTokenResponse::class.java
            )
        }
    }

    /**
     * refreshToken 을 생성 하는 method
     * @param successCallback TokenRefreshSuccessCallback
     * @param failureCallback TokenRefreshFailureCallback
     */
    override fun refreshToken(
        successCallback: NXPToyTokenExpiryHandler.TokenRefreshSuccessCallback,
        failureCallback: NXPToyTokenExpiryHandler.TokenRefreshFailureCallback,
    ) {
        // MainScope runs on the main thread, so the callbacks fire there while the request runs on
        // IO inside createRefreshToken.
        MainScope().launch {
            val result = createRefreshToken()
            result.onSuccess {
                // A null authToken is still reported as success, with an empty string.
                successCallback.onSuccess(it.result.authToken ?: "")
            }
            // Only failed results reach this block, so the success callback and this path never
            // both run for one result.
            result.exceptionOrNull()?.let {
                val nxpError = it as NXPError
                ToyLog.e(DefaultCategory.COMMON, "Refresh token failed. errorCode: ${nxpError.errorCode}, errorText: ${nxpError.errorText}, errorDetail: ${nxpError.errorDetail}")
                failureCallback.onFailed(
                    nxpError.errorCode,
                    nxpError.errorText,
                    nxpError.errorDetail
                )
            }
        }
    }

    /**
     * 요청 headers 에 auth token 값 update
     */
    internal fun Map<String, Any>.updateAuthToken(): Map<String, Any> {
        // Works on a copy, so the receiver map is left unchanged, and any existing auth-token
        // entry is replaced.
        return this.toMutableMap().apply {
            set("auth-token", authRequestCredential.npToken ?: "")
        }
    }

    override fun updateWith(npToken: String) {
        // Replaces the credential with the result of copyWith(npToken), and updateAuthToken reads
        // npToken from this property, so the header follows the update.
        authRequestCredential = this.authRequestCredential.copyWith(npToken)
    }

    override fun validateAuth(errorCode: Int): NXPToyTokenExpiryHandler.AuthState {
        // For example, errorCode 205002 yields ExpiredAuthToken and 200404 yields Normal.
        return when (errorCode) {
            NXPSdkApiErrorCode.UnauthorizedAuthToken.code -> NXPToyTokenExpiryHandler.AuthState.UnauthorizedAuthToken
            NXPSdkApiErrorCode.ExpiredAuthToken.code -> NXPToyTokenExpiryHandler.AuthState.ExpiredAuthToken
            else -> NXPToyTokenExpiryHandler.AuthState.Normal
        }
    }

}
