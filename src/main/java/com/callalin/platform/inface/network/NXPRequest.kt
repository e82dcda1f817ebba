/*
 * Describes an HTTP request and turns it into an OkHttp Call that is created but not run, logging
 * the method, URL and headers.
 */
package com.callalin.platform.inface.network

import com.callalin.platform.inface.log.NXPInfaceLog
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod

internal data class NXPRequest(
    val requestUrl: String,
    val httpMethod: String = "POST",
    var headers: HashMap<String, String>?,
    val requestBody: String?,
)

internal fun NXPRequest.asOKHttpCall(): Call {
    /**
     * A Content-Type header, matched without regard to case, overrides the JSON default, and the
     * last match wins.
     */
    var mediaType = "application/json".toMediaType()
    headers?.forEach { (key, value) ->
        if (key.equals("Content-Type", ignoreCase = true))
            mediaType = value.toMediaType()
    }
    /**
     * Headers reach the request through the client's interceptor, not through the builder. GET and
     * HEAD get no body, POST with a null body sends an empty one, and DELETE with a null body
     * sends none.
     */
    val call = NXPOkHttpClient(this).build()
        .newCall(
            Request.Builder()
                .url(requestUrl)
                .method(
                    httpMethod,
                    if (HttpMethod.permitsRequestBody(httpMethod)) (requestBody ?: if (HttpMethod.requiresRequestBody(httpMethod)) "" else null)?.toRequestBody(mediaType) else null
                ).build()
        )
    val apiCall = "$httpMethod ${this.requestUrl}"
    val httpHeader = "header:$headers"
    val msg = "### HTTPRequest : \n$apiCall\n$httpHeader"
    NXPInfaceLog.dd(msg)
    return call
}
