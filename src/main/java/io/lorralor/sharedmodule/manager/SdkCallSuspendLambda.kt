package io.lorralor.sharedmodule.manager

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.SurveyPack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * `sdkCall`의 POST 요청을 실행하는 코루틴입니다.
 * 응답을 [SurveyPack]으로 읽어 메인 스레드에서 continuation으로 전달하고,
 * 실패하면 서버가 보낸 오류 메시지와 함께 예외로 전달합니다.
 *
 * @param path API 경로
 * @param body 요청 바디
 * @param continuation 결과를 받을 continuation
 */
internal fun CoroutineScope.launchSdkCall(
    path: String,
    body: Map<String, Any>,
    continuation: Continuation<SurveyPack>
): Job = launch {
    val client = Platform.createHttpClient()
    try {
        val response: HttpResponse = client.post(KmmIdentityManager.serverUrl + path) {
            // The token is resolved while each request is being built, not once per scope.
            val token = KmmIdentityManager.resolveToken()
            headers {
                token?.let { append(HttpHeaders.Authorization, it) }
            }
            contentType(ContentType.Application.Json)
            setBody(body)
        }

        val surveyPack = response.body<SurveyPack>()
        // Resumes on the main thread, so the suspended caller continues there on both success and
        // failure.
        Platform.runOnMainThread {
            continuation.resume(surveyPack)
        }
    } catch (e: Throwable) {
        e.printStackTrace()

        // the server reports failures as ..."error":"<message>"...
        val messages = e.message?.split("\"error\":\"")?.toTypedArray()

        Platform.runOnMainThread {
            // Falls back to the raw exception message, which may be null, when no error key is
            // found.
            var errorString = e.message
            if (messages != null && messages.size > 1) {
                // Keeps the text after the first error key up to the last quote, e.g.
                // {"error":"Bad token"} gives Bad token.
                errorString = messages[1].substringBeforeLast("\"")
            }
            continuation.resumeWithException(Exception(errorString, e))
            this@launch.cancel()
        }
    } finally {
        client.close()
    }
}
