package io.lorralor.sharedmodule.manager

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.EngineType
import io.lorralor.sharedmodule.enum_.Platform2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

object KmmRemoteAppTestNetwork {

  suspend fun sendHttpRequest(
    path: String,
    params: Map<String, Any?>? = null,
    token: String? = null
  ): String {
    val client = HttpClient {
      install(ContentNegotiation) {
        json(Json {
          prettyPrint       = true
          isLenient         = true
          ignoreUnknownKeys = true
        })
      }
    }
    // Bridges to a callback-style resume: the work runs on Dispatchers.Default, and every path,
    // success or failure, resumes the continuation exactly once via Platform.runOnMainThread.
    return suspendCoroutine { continuation ->
      CoroutineScope(Dispatchers.Default).launch {
        try {
          val url = Url("${ KmmIdentityManager.getServerUrl() }/$path")
          println("urlString : $url")
          // String values of 100 or more characters are left out of this log line.
          println("sendHttpRequest params: " +
            params?.filterValues { !(it is String && 100 <= it.length )}
          )
          // An explicit token wins over the resolved one; if both are null, no user-code header is
          // sent.
          val savedToken = token ?: KmmIdentityManager.resolveToken()
          var jsonObject = JsonConverter.toJsonObject(params)
          val response : HttpResponse = client.request(url) {
            method = HttpMethod.Post
            headers {
              savedToken?.let {
                append("user-code", it)
              }
              append(HttpHeaders.ContentType, "application/json")
              KmmIdentityManager.getClientKey()?.let {
                append("project-name",it)
              }
              if (KmmIdentityManager.getOsType()!=Platform2.UNDEFINED) {
                append("os", KmmIdentityManager.getOsType().name)
              }
              if (KmmIdentityManager.getSdkType()!=EngineType.UNDEFINED) {
                append("nexon-pc-sdk-type", KmmIdentityManager.getSdkType().name)
              }
              KmmIdentityManager.appendHeaders(this)
            }
            // An empty params map is treated like null, so the request goes out with no body and
            // no JSON content type.
            if (jsonObject!=null && jsonObject.isEmpty())
              jsonObject = null
            if (jsonObject!=null) {
              contentType(ContentType.Application.Json)
              setBody(jsonObject)
            }
          }
          val result: String = response.call.body()
          println("route call result : $result")
          Platform.runOnMainThread { continuation.resume(result) }
        } catch (throwable: Throwable) {
          print(throwable)
          throwable.printStackTrace()
          // the server's error text follows the "error":" marker in the exception message
          val error = throwable.message?.split("\"error\":\"")?.toTypedArray()
          Platform.runOnMainThread {
            when {
              // Uses only the text after the first marker, needs more than 5 characters there, and
              // drops its last 3 characters.
              error!=null && 1<error.size && 5<error[1].length -> continuation.resumeWithException(Throwable(error[1].dropLast(3)))
              // Otherwise the message is rewrapped as a plain Throwable, so callers never see the
              // original exception type.
              throwable.message!=null -> continuation.resumeWithException(Throwable(throwable.message!!))
              else -> continuation.resumeWithException(Throwable("Unknown Error"))
            }
          }
        }
      }
    }
  }

  fun callPing(sid: String) {
    CoroutineScope(Dispatchers.Default).launch {
      try {
        retry(2) {
          sendHttpRequest("ping", mapOf("sid" to sid))
        }
      } catch (throwable: Throwable) {
        // A ping that still fails after retry is only logged and never reported.
        println("send ping failed")
      }
    }
  }

  fun callBookmark(eventId: String, sid: String) {
    CoroutineScope(Dispatchers.Default).launch {
      try {
        // Bookmarks are not retried; a failure goes to ErrorReporter instead.
        sendHttpRequest("bookmark", mapOf("eventId" to eventId, "sid" to sid))
      } catch (throwable: Throwable) {
        ErrorReporter.report(throwable)
      }
    }
  }

  private val noopAction: () -> Unit = {}
  private val ignoreError: (Throwable?) -> Unit = {}
  private val ignoreResult: (String?, Throwable?) -> Unit = { _, _ -> }
}
