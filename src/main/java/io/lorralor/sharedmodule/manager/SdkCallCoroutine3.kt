package io.lorralor.sharedmodule.manager

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.ParseCloudCallObjectResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/**
 * Completes the caller's continuation on the main thread instead of returning a value: success
 * carries the parsed response, failure a Throwable holding the server's text.
 */
suspend fun CoroutineScope.sdkCallCoroutine(
    path: String,
    body: JsonObject?,
    continuation: Continuation<Any?>
) {
    val client = Platform.instance.createHttpClient()
    try {
        val response: HttpResponse = client.post {
            url(KmmIdentityManager.instance.serverUrl + path)
            // The token is resolved once per call, before the headers block runs.
            val userCode = KmmIdentityManager.instance.resolveToken()
            headers {
                if (userCode != null) append("user-code", userCode)
                val projectName = KmmIdentityManager.instance.clientKey
                if (projectName != null) append("project-name", projectName)
                append("app-system", Platform.instance.platformName)
                append("app-version", Platform.instance.appVersion)
                KmmIdentityManager.instance.appendHeaders(this)
                // Custom headers are appended last, so a repeated name gains a second value rather
                // than replacing the first.
                for (header in CustomHeaderManager.instance.headers) {
                    append(header.key, header.value)
                }
            }
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // A decoding failure here also ends up in the catch below, so it reaches the caller as a
        // failure.
        val cloudCallResponse: ParseCloudCallObjectResponse = response.body()
        Platform.instance.runOnMainThread {
            continuation.resumeWith(Result.success(cloudCallResponse))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        // The server's error text follows the "error":" key in the exception message
        val errorMessageSplit = e.message?.split("\"error\":\"")?.toTypedArray()
        Platform.instance.runOnMainThread {
            // Only a second piece longer than five characters counts as server text; otherwise the
            // whole exception message is used.
            val serverError = errorMessageSplit?.takeIf { it.size > 1 && it[1].length > 5 }
            if (serverError != null) {
                // The last three characters after the text are dropped; for example, `Bad
                // token"}}` becomes `Bad token`.
                continuation.resumeWith(Result.failure(Throwable(serverError[1].dropLast(3))))
            } else {
                val message = e.message
                if (message != null) continuation.resumeWith(Result.failure(Throwable(message)))
                else continuation.resumeWith(Result.failure(Throwable("Unknown Error")))
            }
        }
    }
}
