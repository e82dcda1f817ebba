/*
 * Adds token-expiry handling and SDK API parse rules on top of the inface request manager. Both
 * the suspend execute and the callback-based enqueue inspect failures of requests that implement
 * NXPToyTokenExpiryHandler. An expired token triggers a refresh, which publishes the new token,
 * updates the request and sends it again. An unauthorized token publishes deletion of the
 * request's npToken and then reports the original failure. Successful bodies are renamed through
 * deserializeRule before deserialization.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi

import com.callalin.core.requestpostman.interfaces.NXPToyTokenExpiryHandler
import com.callalin.core.requestpostman.interfaces.NXPToyTokenExpiryHandler.AuthState
import com.callalin.core.requestpostman.interfaces.NXPToyTokenUpdateEvent
import com.callalin.core_ktx.core.extensions.safeResume
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.NXPToyTokenEventPublisherImpl
import com.callalin.core_ktx.core.networking.createParseError
import com.callalin.core_ktx.core.networking.interfaces.NXPCustomDeserializeField
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.interfaces.convertCustomDeserializeFieldIfNeeded
import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceRequestManager
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * TOY SDK API 서버 통신 클래스
 */
internal class NXPSdkApiRequestManager : NXPInfaceRequestManager() {
    /**
     * Maps the server's "code", "message" and "detail_message" keys onto the error code, text and
     * detail fields, for use by convertCustomDeserializeFieldIfNeeded in onSuccess.
     */
    override val deserializeRule: NXPCustomDeserializeField = object: NXPCustomDeserializeField {
        // sdk-api 전용 파싱 룰 설정
        override val alternateErrorCodeName: String = "code"
        override val alternateErrorTextName: String = "message"
        override val alternateErrorDetailName: String = "detail_message"
    }

    /**
     * Receives onUpdateToken after a successful refresh and onDeleteToken when a token is
     * unauthorized.
     */
    val tokenUpdateEvent: NXPToyTokenUpdateEvent = NXPToyTokenEventPublisherImpl

    override suspend fun <T: NXPResponse> execute(nxpRequest: NXPRequest, responseType: Class<T>): Result<T> {
        val result = super.execute(nxpRequest, responseType)
        result.onFailure {
            // The cast reads the failure as NXPError because validateAuth needs its errorCode.
            val error = it as NXPError
            if (nxpRequest is NXPToyTokenExpiryHandler) {
                when (nxpRequest.validateAuth(error.errorCode)) {
                    // The returns inside these inline lambdas leave execute itself, with either
                    // the retry's result or the refresh error. The retry runs this same check
                    // again.
                    AuthState.ExpiredAuthToken -> {
                        // Refresh 시작
                        refreshToken(nxpRequest).onSuccess {
                            // Refresh 후 전달 받은 request 재요청
                            return execute(nxpRequest, responseType)
                        }.onFailure { refreshError ->
                            // Refresh 실패 -> 실패 리턴
                            return Result.failure(refreshError)
                        }
                    }

                    // The deleted token is published, but nothing is retried, so the original
                    // failure is returned below.
                    AuthState.UnauthorizedAuthToken -> {
                        nxpRequest.authRequestCredential.npToken?.let { npToken ->
                            tokenUpdateEvent.onDeleteToken(null, npToken)
                        }
                    }

                    else -> { }
                }
            }
        }

        return result
    }

    override fun <T: NXPResponse> enqueue(nxpRequest: NXPRequest, responseType: Class<T>, callback: NXPNetworkCallback<T>) {
        super.enqueue(nxpRequest, responseType, object: NXPNetworkCallback<T> {
            override fun onFailure(nxpError: NXPError) {
                if (nxpRequest is NXPToyTokenExpiryHandler) {
                    // This mirrors execute's branching, but the refresh result arrives through
                    // callbacks instead of a suspended Result.
                    when (nxpRequest.validateAuth(nxpError.errorCode)) {
                        AuthState.ExpiredAuthToken -> {
                            // Refresh 시작
                            nxpRequest.refreshToken({ token ->
                                tokenUpdateEvent.onUpdateToken(null, token)
                                // The token is swapped into the request before re-enqueueing, so
                                // the repeated call carries the refreshed credential.
                                nxpRequest.updateWith(token)
                                // Refresh 후 전달 받은 request 재요청
                                enqueue(nxpRequest, responseType, callback)
                            }, { code, message, detail ->
                                // Refresh 실패 -> 실패 리턴
                                callback.onFailure(NXPError(code, message, detail))
                            })
                            // Returning here skips the final onFailure, so the caller hears only
                            // from the retry or from the refresh error.
                            return
                        }

                        AuthState.UnauthorizedAuthToken -> {
                            nxpRequest.authRequestCredential.npToken?.let { npToken ->
                                tokenUpdateEvent.onDeleteToken(null, npToken)
                            }
                        }

                        else -> { }
                    }
                }

                // This is reached for unauthorized tokens, for any other auth state, and for
                // requests that are not expiry handlers.
                callback.onFailure(nxpError)
            }

            override fun onSuccess(response: T) {
                callback.onSuccess(response)
            }
        })
    }


    private suspend fun refreshToken(nxpRequest: NXPToyTokenExpiryHandler): Result<Unit> {
        // The two refresh callbacks are bridged into one Result: success after the request is
        // updated, and an NXPError built from code, message and detail on failure.
        return suspendCancellableCoroutine { cont ->
            nxpRequest.refreshToken( // Callback
                { token ->
                    tokenUpdateEvent.onUpdateToken(null, token)
                    // reqeust의 인증 토큰 갱신
                    nxpRequest.updateWith(token)
                    // Resuming only after updateWith ensures that execute's retry sends the new
                    // token.
                    cont.safeResume(Result.success(Unit))
                }, { code, message, detail ->
                    cont.safeResume(Result.failure(NXPError(code, message, detail)))
                })
        }
    }

    override fun <T: NXPResponse> onSuccess(bodyPlain: String, responseType: Class<T>): Result<T>{
        try {
            val customResponse = convertCustomDeserializeFieldIfNeeded(bodyPlain, deserializeRule)
            // If fromObject returns null, `!!` throws, and the catch below turns that into a parse
            // error.
            return Result.success(NXPJsonUtil.fromObject(customResponse, responseType)!!)
        } catch (ex: Exception) {
            // Any conversion or deserialization exception is logged with its text, then reported
            // as createParseError for responseType.
            ToyLog.e(DefaultCategory.COMMON, "Sdk-Api request is failure($ex)")
            return Result.failure(createParseError(responseType))
        }
    }
}
