/*
 * Sends one HTTP request for a native caller, identified by nativePtr, and reports the result back
 * through the native OnResponse function. sendRequest builds an NXPRequest for the fixed url and
 * enqueues it as an OkHttp call. The result therefore arrives asynchronously on OkHttp's callback
 * thread. Failures and responses both pass nativePtr back unchanged.
 */
package com.callalin.platform.inface.livestream

import com.callalin.platform.inface.log.NXPInfaceLog
import com.callalin.platform.inface.network.NXPRequest
import com.callalin.platform.inface.network.asOKHttpCall
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class NXPHttpClientAndroid(val nativePtr: Long, val url: String) {

    private val TAG = "NXPHttpClientAndroid"

    external fun OnResponse(nativePtr: Long, statusCode: Int, responseText: String, headers: Map<String, String>?)

    fun sendRequest(method: String, headers: HashMap<String, String>?, body: String) {
        NXPInfaceLog.dd("Httpclient request url $url")
        NXPInfaceLog.dd("Httpclient sendRequest $method $body")

        val call = NXPRequest(url, method, headers, body).asOKHttpCall()

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                NXPInfaceLog.dd("Httpclient onFailure $e")
                // Status -1 marks a transport failure with no HTTP response. The exception text
                // takes the body's place and the headers are null.
                OnResponse(nativePtr, -1, e.toString(), null)
            }

            override fun onResponse(call: Call, response: Response) {
                // Only a 200 has its body read. Any other code, such as 404, sends the response's
                // summary string instead of its body.
                val bodyText =
                    if (response.code == 200) response.body?.string() ?: "null" else response.toString()
                OnResponse(nativePtr, response.code, bodyText, response.headers.toMap())
                response.close()
            }
        })
    }
}
