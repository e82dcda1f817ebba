package io.lorralor.sharedmodule.manager

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.ParseCloudCallObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Posts one request to the server path and hands either the parsed response or a failure to the
 * continuation on the main thread.
 */
internal class SdkCallCoroutine(
    private val path: String,
    private val requestBody: Any?,
    private val continuation: Continuation<Any?>
) {
    /**
     * Any Throwable from building, sending or parsing the request is caught and passed to the
     * continuation instead of being thrown to the caller.
     */
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val client = Platform.instance.createHttpClient()
        try {
            val response = client.post {
                url(KmmIdentityManager.instance.getServerUrl() + path)
                headers(SdkHeadersInit(KmmIdentityManager.instance.resolveToken()))
                contentType(ContentType.Application.Json)
                // A null body and a plain value are both serialized as Map<String, Any>. Prebuilt
                // OutgoingContent is sent unchanged and skips serialization.
                if (requestBody == null) {
                    setBody(null, typeInfo<Map<String, Any>>())
                } else if (requestBody is OutgoingContent) {
                    setBody(requestBody)
                } else {
                    setBody(requestBody, typeInfo<Map<String, Any>>())
                }
            }

            val res = response.body<ParseCloudCallObjectResponse>()
            // Both outcomes are posted to the main thread, so the caller resumes there rather than
            // where the request ran.
            Platform.instance.runOnMainThread(SdkSuccessResume(continuation, res as Any?))
        } catch (error: Throwable) {
            error.printStackTrace()
            // The text after "error":" carries the server's error message, if any
            Platform.instance.runOnMainThread(SdkErrorResume(
                error.message?.split("\"error\":\"")?.toTypedArray(), 
                scope, 
                continuation, 
                error
            ))
        }
    }

    /**
     * Headers are added in this order: user code and project name only when they are non-null,
     * then platform name and app version, then identity headers, then the defaults. append adds to
     * a name rather than replacing it, so a repeated name carries several values.
     */
    private class SdkHeadersInit(private val userCode: String?) : (HeadersBuilder) -> Unit {
        override fun invoke(headers: HeadersBuilder) {
            if (userCode != null) {
                headers.append("user-code", userCode)
            }
            val project = KmmIdentityManager.instance.getClientKey()
            if (project != null) {
                headers.append("project-name", project)
            }
            headers.append("app-system", Platform.instance.getPlatformName())
            headers.append("app-version", Platform.instance.getAppVersion())
            
            KmmIdentityManager.instance.appendHeaders(headers)
            
            val defaultHeaders = HeaderManager.instance.getDefaultHeaders()
            for ((name, value) in defaultHeaders) {
                headers.append(name, value)
            }
        }
    }

    private class SdkSuccessResume(
        private val continuation: Continuation<Any?>, 
        private val value: Any?
    ) : () -> Unit {
        override fun invoke() {
            continuation.resume(value)
        }
    }

    private class SdkErrorResume(
        private val errorParts: Array<String>?, 
        private val scope: CoroutineScope,
        private val continuation: Continuation<Any?>,
        private val error: Throwable
    ) : () -> Unit {
        override fun invoke() {
            var handled = false
            // The second split piece without its first three characters is used only when that
            // piece is longer than five characters. Otherwise the exception's own message is used,
            // and failing that, "Unknown Error".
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
