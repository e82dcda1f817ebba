/*
 * Wraps a caller's callback for one request and screens Bolt responses by error code before
 * passing them on. An invalid-auth code reports the request's token for deletion and still
 * delivers the response. An expired-token code fetches a new token off the main thread, announces
 * it, stores it on the request and enqueues the same request again with the caller's callback.
 * Failures pass through unchanged.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NXPBoltRequestManagerEnqueueCallback<T : NXPResponse>(
    private val nxpRequest: NXPRequest,
    private val requestManager: NXPBoltRequestManager,
    private val callback: NXPNetworkCallback<T>,
    private val responseType: Class<T>
) : NXPNetworkCallback<T> {
    /**
     * Non-Bolt responses, and Bolt responses with any other error code, reach the caller's
     * callback at the end of this method.
     */
    override fun onSuccess(response: T) {
        when (response) {
            is NXPBoltResponseBase -> {
                when (response.errorCode) {
                    NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code -> {
                        if(nxpRequest is NXPBoltRequestBase)
                            // No return follows this call, so the response still goes to
                            // callback.onSuccess below.
                            requestManager.getTokenUpdateEvent().onDeleteToken(null, nxpRequest.npToken)
                    }
                    NXToyErrorCode.TOYSERVER_TOKEN_EXPIRED.code -> {
                        // Refresh the token, then retry the original request with it
                        CoroutineScope(Dispatchers.Main).launch {
                            val createNPTokenResponse =
                                withContext(Dispatchers.IO) { requestManager.createTokenRequest() }

                            // A null result from createTokenRequest counts as a failed refresh, so
                            // the caller gets an INVALID_NETWORK error instead of a retry.
                            createNPTokenResponse?.let {
                                requestManager.getTokenUpdateEvent()
                                    .onUpdateToken(null, it.result.npToken)

                                // Only NXPBoltRequestBase carries a token, so other request types
                                // are retried unchanged.
                                if (nxpRequest is NXPBoltRequestBase)
                                    nxpRequest.npToken = it.result.npToken

                                requestManager.enqueue(nxpRequest, responseType, callback)
                            } ?: kotlin.run {
                                callback.onFailure(
                                    NXPError(
                                        NXToyErrorCode.INVALID_NETWORK.code,
                                        "Token refresh fail.",
                                        "Token refresh fail."
                                    )
                                )
                            }
                        }
                        // Returning here keeps the expired response from the caller; its answer
                        // comes from the retry or the failure path.
                        return
                    }
                }
            }
        }

        callback.onSuccess(response)
    }

    override fun onFailure(nxpError: NXPError) {
        callback.onFailure(nxpError)
    }
}
