/*
 * Sends one JSON POST to the identity manager's server URL plus a path, then hands the outcome to
 * a waiting continuation. run builds the request with token headers, chooses how the body is
 * attached, executes it on a platform-created client and reads the response as a JsonObject. Both
 * success and failure resume the continuation through objects scheduled on the main thread. The
 * client is closed once the request attempt ends.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import io.lorralor.sharedmodule.Platform
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

class SdkCallJsonPost(private val path: String, private val body: Any?, private val continuation: Continuation<Any?>) {

    @OptIn(InternalAPI::class)
    suspend fun run(scope: CoroutineScope){
        val client = Platform.createHttpClient()

        try {
            val httpRequestBuilder = HttpRequestBuilder().apply {
                url(KmmIdentityManager.serverUrl + path)
                headers(SdkHeadersInitializerAlt(KmmIdentityManager.resolveToken()))
                contentType(ContentType.Application.Json)
            }
            val jsonObjectTypeInfo = typeInfo<JsonObject?>()

            // A null body becomes NullBody. OutgoingContent is attached as already-encoded content
            // with no bodyType. Any other value is tagged as JsonObject? so the client serializes
            // it.
            when (body) {
                null -> {
                    httpRequestBuilder.apply {
                        this.body = NullBody
                        this.bodyType = jsonObjectTypeInfo
                    }
                }
                is OutgoingContent -> {
                    httpRequestBuilder.apply {
                        this.body = this@SdkCallJsonPost.body
                        this.bodyType = null
                    }
                }
                else -> {
                    httpRequestBuilder.apply {
                        this.body = this@SdkCallJsonPost.body
                        this.bodyType = jsonObjectTypeInfo
                    }
                }
            }

            httpRequestBuilder.method = HttpMethod.Post

            val httpStatement = HttpStatement(httpRequestBuilder, client)
            val response = httpStatement.execute()
            val typeInfo = typeInfo<JsonObject>()
            // If the response body is null or is not a JsonObject, this cast throws, and the catch
            // below handles it like any request failure.
            val result = response.call.bodyNullable(typeInfo) as JsonObject

            Platform.runOnMainThread(ResumeWithSuccessAlt(continuation, result))
        } catch (t : Throwable){
            t.printStackTrace()
            // Split the error message around the JSON "error" key
            val resultAsList = t.message?.split("\"error\":\"")?.toTypedArray()

            // For a message such as {"error":"bad"}, the list holds { and bad"}. It is null when
            // the throwable has no message.
            Platform.runOnMainThread(ResumeWithFailureAlt(resultAsList, scope, continuation, t))
        } finally {
            client.close()
        }
    }
}
