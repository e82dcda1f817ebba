/*
 * Extends NXPNetworkManager with Bolt-specific handling at three points. enqueue wraps the
 * caller's callback in NXPBoltRequestManagerEnqueueCallback. execute checks the parsed body's
 * errorCode after the base request. handleResponse replaces the base parsing: it decrypts non-JSON
 * bodies for decryptable response types and turns only non-JSON error statuses into HTTP errors.
 * Token changes go to the shared NXPToyTokenEventPublisherImpl.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.interfaces.NXPToyTokenUpdateEvent
import com.callalin.core.util.CipherUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.NXPNetworkManager
import com.callalin.core_ktx.core.networking.NXPToyTokenEventPublisherImpl
import com.callalin.core_ktx.core.networking.createParseError
import com.callalin.core_ktx.core.networking.getErrorCodeByHttpStatus
import com.callalin.core_ktx.core.networking.interfaces.NXPDecryptable
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.rpcs.bolt.auth.request.NXPCreateNPTokenRequest
import com.callalin.core_ktx.core.networking.rpcs.bolt.auth.response.NXPCreateNPTokenResponse
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import okhttp3.Response

/**
 * Talks to the Bolt (toy) server. Bolt answers errors inside the response body (errorCode), so a
 * parsed body goes to onSuccess whatever its code; an expired token is refreshed and the request
 * sent again, and a token the server no longer accepts is reported as deleted.
 */
class NXPBoltRequestManager : NXPNetworkManager() {
    /**
     * The publisher is a single shared object, so every manager instance notifies the same
     * listeners.
     */
    private val tokenUpdateEvent: NXPToyTokenUpdateEvent = NXPToyTokenEventPublisherImpl

    fun getTokenUpdateEvent(): NXPToyTokenUpdateEvent = tokenUpdateEvent

    override fun <T : NXPResponse> enqueue(
        nxpRequest: NXPRequest,
        responseType: Class<T>,
        callback: NXPNetworkCallback<T>
    ) {
        // The wrapper receives the request, this manager and the response type along with the
        // caller's callback.
        super.enqueue(
            nxpRequest,
            responseType,
            NXPBoltRequestManagerEnqueueCallback(nxpRequest, this, callback, responseType)
        )
    }

    override suspend fun <T : NXPResponse> execute(
        nxpRequest: NXPRequest,
        responseType: Class<T>
    ): Result<T> {
        val result = super.execute(nxpRequest, responseType)
        // Failures, and responses that are not Bolt bodies, are returned untouched.
        val response = result.getOrNull() as? NXPBoltResponseBase ?: return result
        when (response.errorCode) {
            NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code -> {
                // The reply is still returned. Only a request that carries its own token can name
                // which token to delete.
                if (nxpRequest is NXPBoltRequestBase) tokenUpdateEvent.onDeleteToken(null, nxpRequest.npToken)
            }
            NXToyErrorCode.TOYSERVER_TOKEN_EXPIRED.code -> {
                // The token is refreshed once and the request sent again with it; without a new
                // token the expired-token response is returned.
                val newToken = createTokenRequest()?.result?.npToken ?: return result
                tokenUpdateEvent.onUpdateToken(null, newToken)
                // A request that is not an NXPBoltRequestBase is resent with whatever it already
                // carries.
                if (nxpRequest is NXPBoltRequestBase) nxpRequest.npToken = newToken
                // The resend uses super.execute, not this method. So a second expired-token reply
                // is returned as it is instead of refreshing again.
                return super.execute(nxpRequest, responseType)
            }
        }
        return result
    }

    /**
     * Asks Bolt for a new toy token for the current credential; null when that fails.
     */
    suspend fun createTokenRequest(): NXPCreateNPTokenResponse? {
        // Calling super.execute keeps the token request from passing back through this execute,
        // where an expired-token reply would call createTokenRequest again.
        val response = super.execute(NXPCreateNPTokenRequest(), NXPCreateNPTokenResponse::class.java).getOrNull()
        return response?.takeIf { it.errorCode == NXToyErrorCode.SUCCESS.code && it.result.npToken.isNotEmpty() }
    }

    override fun <T : NXPResponse> handleResponse(response: Response, responseType: Class<T>): Result<T> {
        try {
            val statusCode = response.code
            val bodyBytes = response.body?.bytes() ?: ByteArray(0)
            var body = String(bodyBytes, Charsets.UTF_8)
            // An encrypted reply is decrypted with the response's own crypto type and key; a body
            // that already is JSON is read as it is.
            if (body.isNotEmpty() && !NXPJsonUtil.isJsonString(body)
                && NXPDecryptable::class.java.isAssignableFrom(responseType)
            ) {
                // A fresh instance is made only to read cryptoType and cryptoKey. So the type
                // needs a no-argument constructor and a numeric key; otherwise the throw lands in
                // the catch as a parse error.
                val decryptable = responseType.getDeclaredConstructor().newInstance() as NXPDecryptable
                val decrypted = CipherUtil.decrypt(
                    bodyBytes,
                    decryptable.cryptoType,
                    decryptable.cryptoKey.toString().toLong()
                ) ?: return Result.failure(createParseError(responseType))
                body = String(decrypted, Charsets.UTF_8)
            }
            ToyLog.dd("### ${responseType.simpleName} : $body")

            // A 500 with an empty or non-JSON body becomes an HTTP error. A 401 with a JSON body
            // is parsed and returned, which leaves its errorCode for execute to handle.
            if (statusCode !in 200..299 && (body.isEmpty() || !NXPJsonUtil.isJsonString(body))) {
                return Result.failure(getErrorCodeByHttpStatus(statusCode, responseType))
            }
            // A body that parses to null fails the !!, and malformed JSON throws. Both end in the
            // catch as a parse error.
            return Result.success(NXPJsonUtil.fromObject(body, responseType)!!)
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "Bolt request is failure($e)")
            return Result.failure(createParseError(responseType))
        }
    }
}
