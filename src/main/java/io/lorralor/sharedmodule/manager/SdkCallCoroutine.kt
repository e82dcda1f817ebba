/*
 * Sends JSON POST requests to the identity manager's server URL plus a path and hands the decoded
 * reply back through a caller-supplied continuation. Two top-level functions and two classes
 * follow one flow: create a platform HTTP client, attach the same header set, post the body,
 * decode into a response type, then resume the continuation through Platform.runOnMainThread with
 * either the value or a Throwable. On failure each variant builds its message from the exception
 * text around an "error":" marker, then falls back to the raw message and finally to "Unknown
 * Error". Each variant closes its client after the request, whether it succeeded or failed.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.KmmJanusRoomInfo
import io.lorralor.sharedmodule.model.ParseCloudCallObjectResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

// Posts the body to the SDK endpoint and resumes the continuation on the main thread
// with the room info, or with the server's error message on failure.
@OptIn(InternalAPI::class)
suspend fun CoroutineScope.SdkCallCoroutine(path: String, body: Any?, continuation: Continuation<KmmJanusRoomInfo>) {
    // A fresh client is created for every call. runCatching captures any Throwable from the
    // request, so the close at the end is still reached on failure.
    val client = Platform.createHttpClient()
    runCatching {
        // The request is built by hand and run through HttpStatement instead of client.post. The
        // direct bodyType assignments below are what the InternalAPI opt-in covers.
        val roomInfo = HttpRequestBuilder().apply {
            url(KmmIdentityManager.serverUrl + path)
            // resolveToken may return null, and then the user-code header is left out.
            // project-name is likewise skipped when clientKey is null.
            val userCode = KmmIdentityManager.resolveToken()
            headers {
                userCode?.let { append("user-code", it) }
                KmmIdentityManager.clientKey?.let { append("project-name", it) }
                append("app-system", Platform.platformName)
                append("app-version", Platform.appVersion)
                // Identity-manager headers follow the fixed ones, and the default headers come
                // last. append adds a value instead of replacing one, so a repeated name ends up
                // carrying several values.
                KmmIdentityManager.appendHeaders(this)
                KmmNetworkManager.defaultHeaders.forEach { append(it.key, it.value) }
            }
            contentType(ContentType.Application.Json)
            // There are three body cases. null is sent as NullBody. OutgoingContent is sent as is,
            // with no type info. Anything else is passed with Map<String, Any> type info for
            // serialization.
            if (body == null) {
                setBody(NullBody)
                bodyType = typeInfo<Map<String, Any>>()
            } else if (body is OutgoingContent) {
                setBody(body)
                bodyType = null
            } else {
                setBody(body)
                bodyType = typeInfo<Map<String, Any>>()
            }
            method = HttpMethod.Post
        }.let {
            // Executes the built request on this call's client and decodes the reply as
            // KmmJanusRoomInfo. An exception from sending or decoding lands in onFailure.
            HttpStatement(it, client)
        }.execute()
            .body<KmmJanusRoomInfo>()
        // The resume is handed to the main thread, so the caller's continuation receives the room
        // info there.
        Platform.runOnMainThread { continuation.resumeWith(Result.success(roomInfo)) }
    }.onFailure { e ->
        e.printStackTrace()
        // Example: the message x"error":"123server text splits into ["x", "123server text"]. The
        // second part is 14 characters long, so it passes the check below, and drop(3) turns it
        // into "server text".
        val parts = e.message?.split("\"error\":\"")?.toTypedArray()
        Platform.runOnMainThread {
            val error = parts?.let {
                // Only a second part longer than five characters is used. A missing or shorter
                // part falls through to the raw exception message.
                if (it.size > 1 && it[1].length > 5) Throwable(it[1].drop(3))
                else null
            }
            if (error != null) {
                continuation.resumeWith(Result.failure(error))
            } else if (e.message != null) {
                continuation.resumeWith(Result.failure(Throwable(e.message!!)))
            } else {
                continuation.resumeWith(Result.failure(Throwable("Unknown Error")))
            }
        }
    }
    client.close()
}

/**
 * Class form of the same POST flow that resumes an untyped Continuation<Any?> with a
 * ParseCloudCallObjectResponse. invokeSuspend does the request, and the private function classes
 * below do the main-thread resume.
 */
internal class SdkCallCoroutine(
    private val path: String,
    private val requestBody: Any?,
    private val continuation: Continuation<Any?>
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val client = Platform.createHttpClient()
        try {
            val response = client.post {
                url(KmmIdentityManager.serverUrl + path)
                // The headers come from SdkHeadersInit, built with the token resolved at the
                // moment of the request.
                headers(SdkHeadersInit(KmmIdentityManager.resolveToken()))
                contentType(ContentType.Application.Json)
                if (requestBody == null) {
                    // Here null is handed to setBody with Map type info, instead of being sent as
                    // NullBody as in the top-level function.
                    setBody(null, typeInfo<Map<String, Any>>())
                } else if (requestBody is OutgoingContent) {
                    setBody(requestBody)
                } else {
                    setBody(requestBody, typeInfo<Map<String, Any>>())
                }
            }

            // A decode failure reaches the catch block in the same way as a request failure.
            val res = response.body<ParseCloudCallObjectResponse>()
            Platform.runOnMainThread(SdkSuccessResume(continuation, res))
        } catch (error: Throwable) {
            error.printStackTrace()
            // The text after "error":" carries the server's error message, if any
            Platform.runOnMainThread(SdkErrorResume(
                error.message?.split("\"error\":\"")?.toTypedArray(), 
                scope, 
                continuation, 
                error
            ))
        } finally {
            // finally closes the client whether the request, the decoding or the posting to the
            // main thread threw.
            client.close()
        }
    }

    /**
     * Appends the headers in the same order as the top-level function: optional user-code and
     * project-name, then platform name and version, then identity-manager headers, then the
     * defaults.
     */
    private class SdkHeadersInit(private val userCode: String?) : (HeadersBuilder) -> Unit {
        override fun invoke(headers: HeadersBuilder) {
            if (userCode != null) {
                headers.append("user-code", userCode)
            }
            val project = KmmIdentityManager.clientKey
            if (project != null) {
                headers.append("project-name", project)
            }
            headers.append("app-system", Platform.platformName)
            headers.append("app-version", Platform.appVersion)
            
            KmmIdentityManager.appendHeaders(headers)
            
            val defaultHeaders = KmmNetworkManager.defaultHeaders
            for ((name, value) in defaultHeaders) {
                headers.append(name, value)
            }
        }
    }

    /**
     * Holds the value, so that resuming can be passed to runOnMainThread as a plain no-argument
     * function.
     */
    private class SdkSuccessResume(
        private val continuation: Continuation<Any?>, 
        private val value: Any?
    ) : () -> Unit {
        override fun invoke() {
            continuation.resume(value)
        }
    }

    /**
     * Chooses the failure on the main thread from the message split earlier. The handled flag
     * makes the three branches exclusive, so the continuation is resumed exactly once per invoke.
     */
    private class SdkErrorResume(
        private val errorParts: Array<String>?, 
        private val scope: CoroutineScope,
        private val continuation: Continuation<Any?>,
        private val error: Throwable
    ) : () -> Unit {
        override fun invoke() {
            var handled = false
            // This uses the same rule as the top-level function: the second part must be longer
            // than five characters, and its first three characters are dropped.
            if (errorParts != null && errorParts.size > 1 && errorParts[1].length > 5) {
                continuation.resumeWithException(Throwable(errorParts[1].drop(3)))
                handled = true
            }
            if (!handled) {
                if (error.message != null) {
                    continuation.resumeWithException(Throwable(error.message))
                    handled = true
                }
                if (!handled) {
                    continuation.resumeWithException(Throwable("Unknown Error"))
                }
            }
        }
    }
}

/**
 * Variant that sends a map body and returns the raw JsonObject. invoke is a member extension, so a
 * caller needs both the instance and a CoroutineScope in reach, for example with(call) {
 * scope.invoke() }.
 */
class SdkCallCoroutine2 (
    private val path: String,
    private val body: Map<String, Any>,
    private val callback: Continuation<JsonObject>
) {

    suspend fun CoroutineScope.invoke() {

        val client = Platform.createHttpClient()
        try {
            val response: HttpResponse = client.post(KmmIdentityManager.serverUrl+ path) {
                val userCode = KmmIdentityManager.resolveToken()
                headers {
                    userCode?.let { append("user-code", it) }
                    KmmIdentityManager.clientKey?.let { append("project-name", it) }
                    append("app-system", Platform.platformName)
                    append("app-version", Platform.appVersion)
                    KmmIdentityManager.appendHeaders(this)

                    for ((headerKey, headerValue) in KmmNetworkManager.defaultHeaders) {
                        append(headerKey, headerValue)
                    }
                }
                contentType(ContentType.Application.Json)
                // The map is always serialized. This variant has no null or OutgoingContent
                // branch.
                setBody(body)
            }
            val responseBody: JsonObject = response.body()
            Platform.runOnMainThread{
                callback.resumeWith(Result.success(responseBody))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Use the server's error text when the message carries an "error" field
            var errorDetail = e.message?.split("\"error\":\"")
                ?.takeIf {it.count() > 1 && it[1].count() > 5}
                ?.get(1)?.drop(3)
            Platform.runOnMainThread {
                if (errorDetail != null)
                    callback.resumeWith(Result.failure(Throwable(errorDetail)))
                else callback.resumeWith(Result.failure(Throwable(e.message ?: "Unknown Error")))
            }
        } finally {
            client.close()
        }
    }
}

/**
 * Lowercase variant that sends an optional JsonObject and resumes with a
 * ParseCloudCallObjectResponse.
 */
suspend fun CoroutineScope.sdkCallCoroutine(
    path: String,
    body: JsonObject?,
    continuation: Continuation<Any?>
) {
    val client = Platform.createHttpClient()
    try {
        val response: HttpResponse = client.post {
            url(KmmIdentityManager.serverUrl + path)
            val userCode = KmmIdentityManager.resolveToken()
            headers {
                if (userCode != null) append("user-code", userCode)
                val projectName = KmmIdentityManager.clientKey
                if (projectName != null) append("project-name", projectName)
                append("app-system", Platform.platformName)
                append("app-version", Platform.appVersion)
                KmmIdentityManager.appendHeaders(this)
                for (header in KmmNetworkManager.defaultHeaders) {
                    append(header.key, header.value)
                }
            }
            contentType(ContentType.Application.Json)
            // The JsonObject, or null, is passed to setBody without explicit type info.
            setBody(body)
        }
        val cloudCallResponse: ParseCloudCallObjectResponse = response.body()
        Platform.runOnMainThread {
            continuation.resumeWith(Result.success(cloudCallResponse))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        // The server's error text follows the "error":" key in the exception message
        val errorMessageSplit = e.message?.split("\"error\":\"")?.toTypedArray()
        Platform.runOnMainThread {
            // Same length check as the other variants, but dropLast(3) trims the end of the chosen
            // part. For example, server text"}} (14 characters) becomes server text.
            val serverError = errorMessageSplit?.takeIf { it.size > 1 && it[1].length > 5 }
            if (serverError != null) {
                continuation.resumeWith(Result.failure(Throwable(serverError[1].dropLast(3))))
            } else {
                val message = e.message
                if (message != null) continuation.resumeWith(Result.failure(Throwable(message)))
                else continuation.resumeWith(Result.failure(Throwable("Unknown Error")))
            }
        }
    } finally {
        // The client is closed here on both the success path and the failure path.
        client.close()
    }
}
