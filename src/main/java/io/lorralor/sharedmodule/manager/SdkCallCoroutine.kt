package io.lorralor.sharedmodule.manager

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.KmmJanusRoomInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Posts the body to the SDK endpoint and resumes the continuation on the main thread
// with the room info, or with the server's error message on failure.
@OptIn(InternalAPI::class)
suspend fun CoroutineScope.SdkCallCoroutine(path: String, body: Any?, continuation: Continuation<Any?>) {
    val client = Platform.createHttpClient()
    runCatching {
        val roomInfo = HttpRequestBuilder().apply {
            url(KmmIdentityManager.getServerUrl() + path)
            val userCode = KmmIdentityManager.resolveToken()
            headers {
                // user-code and project-name are left out when their values are null; the other
                // headers are always sent.
                userCode?.let { append("user-code", it) }
                KmmIdentityManager.getClientKey()?.let { append("project-name", it) }
                append("app-system", Platform.getPlatformName())
                append("app-version", Platform.getAppVersion())
                KmmIdentityManager.appendHeaders(this)
                // Default headers go last and append, so a key already set above gets a second
                // value instead of being replaced.
                KmmHeaderManager.getDefaultHeaders().forEach { append(it.key, it.value) }
            }
            contentType(ContentType.Application.Json)
            if (body == null) {
                setBody(NullBody)
                bodyType = typeInfo<Map<String, Any>>()
            } else if (body is OutgoingContent) {
                setBody(body)
                // OutgoingContent is sent as it stands, so no type info is given for
                // serialization.
                bodyType = null
            } else {
                setBody(body)
                bodyType = typeInfo<Map<String, Any>>()
            }
            method = HttpMethod.Post
        }.let {
            HttpStatement(it, client)
        }.execute()
            .body<KmmJanusRoomInfo>()
        // The continuation is resumed on the main thread on both success and failure.
        Platform.runOnMainThread { continuation.resumeWith(Result.success(roomInfo)) }
    }.onFailure { e ->
        e.printStackTrace()
        val parts = e.message?.split("\"error\":\"")?.toTypedArray()
        Platform.runOnMainThread {
            val error = parts?.let {
                // Takes the text after the first error marker and drops its first three
                // characters. It must exceed five characters (9 leave 6), else the whole message
                // is used.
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
}
