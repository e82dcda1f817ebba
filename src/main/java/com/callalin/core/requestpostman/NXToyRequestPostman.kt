/*
 * Turns each NXToyRequest into a call on the shared OkHttp client and each reply into the
 * request's result class. buildHttpRequest puts the body in the query for GET and sends it as
 * optionally encrypted JSON for other methods. handleResponse notifies WAF observers, decrypts
 * when needed and parses JSON. Every failure ends in errorResult, which carries an error code.
 * postRequest delivers on the main thread, while postSyncRequest returns on the calling thread.
 */
package com.callalin.core.requestpostman

import android.os.Handler
import android.os.Looper
import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.interfaces.NXToyRequestListener
import com.callalin.core.requestpostman.request.NXToyRequest
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.util.CipherUtil
import com.callalin.core.util.NXWAFErrorObserver
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.NXPOkHttp
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends NXToyRequests over HTTP and reads each response into the request's result class. Network,
 * HTTP and parse failures come back as results with an error code, never as exceptions.
 */
class NXToyRequestPostman private constructor() {
    /**
     * Copy-on-write, so observers can be added or removed while a response thread iterates over
     * them; addIfAbsent registers each observer only once.
     */
    private val wafErrorObservers = CopyOnWriteArrayList<NXWAFErrorObserver>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun addWafErrorObserver(observer: NXWAFErrorObserver) {
        wafErrorObservers.addIfAbsent(observer)
    }

    fun removeWafErrorObserver(observer: NXWAFErrorObserver) {
        wafErrorObservers.remove(observer)
    }

    /**
     * Sends the request in the background; the listener, if any, gets the result on the main
     * thread.
     */
    fun postRequest(request: NXToyRequest, listener: NXToyRequestListener?) {
        // Building can fail before anything is sent, for instance on a URL OkHttp rejects or a
        // body that cannot be encrypted; the listener then gets PARAMETER_INVALID_ERR.
        val call = try {
            NXPOkHttp.client.newCall(buildHttpRequest(request))
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "${request.javaClass.simpleName} could not be built: $e")
            deliver(listener, errorResult(request, NXToyErrorCode.PARAMETER_INVALID_ERR, e.toString()))
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(listener, networkErrorResult(request, e))
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    // use closes the response even when handling throws; an IOException while
                    // reading the body becomes a network error result.
                    response.use { handleResponse(request, it) }
                } catch (e: IOException) {
                    networkErrorResult(request, e)
                }
                deliver(listener, result)
            }
        })
    }

    /**
     * Sends the request and waits for its result; call it off the main thread.
     */
    fun postSyncRequest(request: NXToyRequest): NXToyResult {
        return try {
            // execute() blocks the calling thread, and Android forbids network access on the main
            // thread.
            NXPOkHttp.client.newCall(buildHttpRequest(request)).execute().use { handleResponse(request, it) }
        } catch (e: IOException) {
            networkErrorResult(request, e)
        } catch (e: IllegalArgumentException) {
            errorResult(request, NXToyErrorCode.PARAMETER_INVALID_ERR, e.toString())
        }
    }

    private fun deliver(listener: NXToyRequestListener?, result: NXToyResult) {
        // With a null listener the request is still sent and its result is dropped.
        listener ?: return
        mainHandler.post { listener.onComplete(result) }
    }

    private fun buildHttpRequest(request: NXToyRequest): Request {
        val builder = Request.Builder()
        val body = request.messageBody
        if (request.method == NXToyRequestMethod.GET) {
            // A GET carries its values in the query string.
            val url = request.url.toHttpUrlOrNull()?.newBuilder()
                ?: throw IllegalArgumentException("invalid url: ${request.url}")
            // Each body value is sent as its toString, and a null value becomes an empty
            // parameter, so {page=2} appends ?page=2.
            body?.forEach { (key, value) -> url.addQueryParameter(key, value?.toString() ?: "") }
            builder.url(url.build()).get()
        } else {
            builder.url(request.url)
            // A missing body still sends "{}", so the server always receives a JSON object.
            val json = NXPJsonUtil.toJsonString(body ?: emptyMap<String, Any>()) ?: "{}"
            val bytes = CipherUtil.encrypt(json.toByteArray(Charsets.UTF_8), request.requestCryptoType.toNXPCryptoType(), request.cryptoKey)
                ?: throw IllegalArgumentException("request body could not be encrypted")
            // Only a plain body is labelled as JSON; an encrypted one is sent as raw bytes.
            val mediaType = if (request.requestCryptoType == NXToyCryptoType.NONE) JSON else OCTET_STREAM
            builder.method(request.method.name, bytes.toRequestBody(mediaType))
        }
        request.messageHeader.forEach { (key, value) -> builder.header(key, value) }
        return builder.build()
    }

    private fun handleResponse(request: NXToyRequest, response: Response): NXToyResult {
        // A response body can be read only once, so it is taken as bytes up front and then used
        // for both decryption and parsing.
        val rawBody = response.body?.bytes() ?: ByteArray(0)
        if (response.code == HTTP_FORBIDDEN && response.header(WAF_ERROR_HEADER) != null) {
            // Observers get the header's number, or 403 itself when the header is not numeric; the
            // reply is still parsed afterwards.
            val wafErrorCode = response.header(WAF_ERROR_HEADER)?.toIntOrNull() ?: response.code
            wafErrorObservers.forEach { it.onWAFError(wafErrorCode) }
        }
        var bodyText = String(rawBody, Charsets.UTF_8)
        // An encrypted reply is decrypted as the request says; a body that already is JSON is read
        // as it is.
        if (request.responseCryptoType != NXToyCryptoType.NONE && rawBody.isNotEmpty() && !NXPJsonUtil.isJsonString(bodyText)) {
            // A failed decryption stops here with PARSE_ERR1 before any parse is tried.
            val bodyBytes = CipherUtil.decrypt(rawBody, request.responseCryptoType.toNXPCryptoType(), request.cryptoKey)
                ?: return errorResult(request, NXToyErrorCode.PARSE_ERR1, "response could not be decrypted")
            bodyText = String(bodyBytes, Charsets.UTF_8)
        }
        ToyLog.dd("### ${request.javaClass.simpleName} : ${response.code} $bodyText")

        // An HTTP success with unusable text is a parse error, and an error status without JSON is
        // a network error. An error status with a JSON body is parsed like a success, so its own
        // codes reach the caller.
        if (bodyText.isBlank() || !NXPJsonUtil.isJsonString(bodyText)) {
            return if (response.isSuccessful) {
                errorResult(request, NXToyErrorCode.PARSE_ERR2, "response is not JSON")
            } else {
                errorResult(request, NXToyErrorCode.INVALID_NETWORK, "HTTP ${response.code}")
            }
        }
        return try {
            NXPJsonUtil.fromObject(bodyText, request.resultClass)
                ?: errorResult(request, NXToyErrorCode.PARSE_ERR3, "empty response")
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "${request.javaClass.simpleName} parse failed: $e")
            errorResult(request, NXToyErrorCode.PARSE_ERR3, e.toString())
        }
    }

    private fun networkErrorResult(request: NXToyRequest, e: IOException): NXToyResult {
        // OkHttp timeouts arrive as SocketTimeoutException, a subclass of InterruptedIOException,
        // and are reported as NETWORK_TIMEOUT; every other I/O failure is reported as
        // INVALID_NETWORK.
        val code = if (e is InterruptedIOException) NXToyErrorCode.NETWORK_TIMEOUT else NXToyErrorCode.INVALID_NETWORK
        ToyLog.e(DefaultCategory.COMMON, "${request.javaClass.simpleName} failed: $e")
        return errorResult(request, code, e.toString())
    }

    private fun errorResult(request: NXToyRequest, code: NXToyErrorCode, detail: String): NXToyResult {
        ToyLog.dd("### ${request.javaClass.simpleName} : ${code.name} $detail")
        return NXToyResult(code.code, code.name, detail)
    }

    /**
     * Relies on both enums having the same entry names; a name that NXPCryptoType lacks throws
     * IllegalArgumentException.
     */
    private fun NXToyCryptoType.toNXPCryptoType(): NXPCryptoType = NXPCryptoType.valueOf(name)

    companion object {
        private const val HTTP_FORBIDDEN = 403
        private const val WAF_ERROR_HEADER = "x-waf-error-code"
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val OCTET_STREAM = "application/octet-stream".toMediaType()

        // Kotlin's lazy is synchronized by default, so concurrent first callers get the same
        // instance.
        private val sharedInstance: NXToyRequestPostman by lazy { NXToyRequestPostman() }

        @JvmStatic
        fun getInstance(): NXToyRequestPostman = sharedInstance
    }
}
