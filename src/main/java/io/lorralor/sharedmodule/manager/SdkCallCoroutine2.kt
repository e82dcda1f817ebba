package io.lorralor.sharedmodule.manager

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.lorralor.sharedmodule.Platform
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation

/**
 * Sends one JSON POST to the server URL plus path and resumes callback exactly once, on the main
 * thread.
 */
class SdkCallCoroutine2 (
    private val path: String,
    private val body: Map<String, Any>,
    private val callback: Continuation<JsonObject>
) {

    suspend fun CoroutineScope.invoke() {

        val client = Platform.instance.createHttpClient()
        try {
            val response: HttpResponse = client.post(KmmIdentityManager.instance.getServerUrl()+ path) {
                // Resolved for each request; a null token leaves out the user-code header.
                val userCode = KmmIdentityManager.instance.resolveToken()
                headers {
                    userCode?.let { append("user-code", it) }
                    KmmIdentityManager.instance.clientKey?.let { append("project-name", it) }
                    append("app-system", Platform.instance.platformName)
                    append("app-version", Platform.instance.appVersion)
                    KmmIdentityManager.instance.appendHeaders(this)

                    // Appended last, and append adds values rather than replacing them, so a
                    // repeated key is sent twice.
                    for ((headerKey, headerValue) in KmmNetworkManager.defaultHeaders) {
                        append(headerKey, headerValue)
                    }
                }
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            val responseBody: JsonObject = response.body()
            Platform.instance.runOnMainThread{
                callback.resumeWith(Result.success(responseBody))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Use the server's error text when the message carries an "error" field
            var errorDetail = e.message?.split("\"error\":\"")
                ?.takeIf {it.count() > 1 && it[1].count() > 5}
                ?.get(1)?.drop(3)
            // For example, {"error":"E01bad"} becomes E01bad"} after the split, then bad"} after
            // dropping three characters.
            Platform.instance.runOnMainThread {
                if (errorDetail != null)
                    callback.resumeWith(Result.failure(Throwable(errorDetail)))
                else callback.resumeWith(Result.failure(Throwable(e.message ?: "Unknown Error")))
            }
        }
    }
}
