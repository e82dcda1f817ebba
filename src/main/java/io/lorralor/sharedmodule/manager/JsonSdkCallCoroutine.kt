/*
 * Posts the body map as JSON to serverUrl plus path and delivers the decoded JsonObject, or a
 * failure, through the caller's continuation rather than as a return value. Each call creates its
 * own HTTP client and closes it in finally, so no client is shared between calls. Success and
 * failure are both resumed inside Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.lorralor.sharedmodule.Platform

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

suspend fun CoroutineScope.jsonSdkCallCoroutine(
    path: String,
    body: Map<String, Any>,
    continuation: Continuation<Any?>
) {
    val httpClient = Platform.createHttpClient()
    try {
        val response = httpClient.post {
            url("${KmmIdentityManager.serverUrl}$path")
            // The token is resolved once per request, before the headers are built; when it is
            // null the "user-code" header is left out.
            val sessionToken = KmmIdentityManager.resolveToken()
            headers {
                if (sessionToken != null) {
                    append("user-code", sessionToken)
                }
                val clientKey = KmmIdentityManager.clientKey
                if (clientKey != null) {
                    append("project-name", clientKey)
                }
                append("app-system", Platform.platformName)
                append("app-version", Platform.appVersion)
                KmmIdentityManager.appendHeaders(this@headers)
                // Default headers are appended after the identity headers, so a name used by both
                // ends up with two values rather than being replaced.
                KmmNetworkManager.defaultHeaders.forEach { append(it.key, it.value) }
            }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body<JsonObject>()
        Platform.runOnMainThread {
            continuation.resume(response)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        // After the split on the "error" marker, piece 1 is the text after the first marker, up to
        // a second marker if there is one.
        val copList = e.message?.split("\"error\":\"")
        val messages = copList?.toTypedArray()
        Platform.runOnMainThread {
            // Prefer the server's "error" field when the message carries one
            if (messages != null && messages.size > 1 && messages[1].length > 5) {
                // The last three characters of that piece are dropped; a piece of five characters
                // or fewer falls through to the full exception message.
                continuation.resumeWithException(Throwable(messages[1].dropLast(3)))
            } else if (e.message != null) {
                continuation.resumeWithException(Throwable(e.message!!))
            } else {
                continuation.resumeWithException(Throwable("Unknown Error"))
            }
        }
    } finally {
        httpClient.close()
    }
}
