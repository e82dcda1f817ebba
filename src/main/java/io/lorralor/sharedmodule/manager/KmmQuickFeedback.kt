/*
 * Sends a quick-feedback entry with optional image attachments in three steps. It asks the server
 * for one upload URL per image, uploads each image through S3FileUploader, then posts a completion
 * request that lists the upload results. Each server call runs on KmmNetworkManager.scope with its
 * own HTTP client. suspendCoroutine bridges that call back to the suspended caller, and the caller
 * is resumed on the main thread. Failures are printed and swallowed, so the caller's callback runs
 * whether or not the steps succeed.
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
import io.lorralor.sharedmodule.model.S3FileUploader
import io.lorralor.sharedmodule.model.QuickFeedback
import io.lorralor.sharedmodule.model.S3UploadUrl
import io.lorralor.sharedmodule.utils.KmmUtility
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

object KmmQuickFeedback {
    /**
     * Both paths are appended to KmmIdentityManager.serverUrl, so they must start with a slash.
     */
    private const val uploadUrlsPath = "/quickFeedbackUploadUrls"
    private const val feedbackPath = "/quickFeedback"

    /**
     * Pairs each returned upload URL with an image by position in the list.
     */
    private suspend fun getUploadUrls(
        feedback: QuickFeedback,
        sessionId: String,
        images: List<ByteArray>
    ): List<Pair<S3UploadUrl, ByteArray>> {
        // No request is made for zero images, so postQuickFeedback goes straight to the completion
        // post with an empty uploadInfoList.
        if (images.isEmpty()) return emptyList()
        val params = UploadUrlsParam(
            quickFeedbackId = feedback.quickFeedbackId,
            sessionId = sessionId,
            fileCount = images.size
        )
        // The caller stays suspended until the launched coroutine resumes the continuation, which
        // happens once, either in the try block or in the catch block.
        val urls = suspendCoroutine<List<S3UploadUrl>> { continuation ->
            KmmNetworkManager.scope.launch {
                // A fresh client is built per request and closed in finally, on success or
                // failure.
                val client = Platform.createHttpClient()
                try {
                    val result = client.post {
                        url(KmmIdentityManager.serverUrl + uploadUrlsPath)
                        // The token is resolved inside the request builder; when it is null, the
                        // user-code header is left out.
                        val userCode = KmmIdentityManager.resolveToken()
                        headers {
                            userCode?.let { append("user-code", it) }
                            KmmIdentityManager.clientKey?.let { append("project-name", it) }
                            append("app-system", Platform.platformName)
                            append("app-version", Platform.appVersion)
                            KmmIdentityManager.appendHeaders(this)
                            // Default headers are appended after the identity headers; Ktor's
                            // append adds another value rather than replacing an existing key.
                            for ((key, value) in KmmNetworkManager.defaultHeaders) {
                                append(key, value)
                            }
                        }
                        contentType(ContentType.Application.Json)
                        setBody(params)
                    }.body<List<S3UploadUrl>>()
                    Platform.runOnMainThread { continuation.resume(result) }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // The message is split on the literal "error":" marker; splits is null when
                    // the exception has no message.
                    val splits = e.message?.split("\"error\":\"")?.toTypedArray()
                    Platform.runOnMainThread {
                        // Only a non-null split with a second piece longer than five characters is
                        // used; that piece, minus its first three characters, becomes the thrown
                        // message, otherwise the raw message or "Unknown Error".
                        if (splits?.size != null && splits.size > 1 && splits[1].length > 5)
                            continuation.resumeWithException(Throwable(splits[1].drop(3)))
                        else
                            continuation.resumeWithException(Throwable(e.message ?: "Unknown Error"))
                    }
                } finally {
                    client.close()
                }
            }
        }
        // zip stops at the shorter list, e.g. three images and two returned URLs give two pairs
        // and the third image is not uploaded.
        return urls.zip(images)
    }

    /**
     * Upload images to S3 presigned URLs and complete the session.
     * If [images] is empty, skips S3 uploads and calls complete only.
     */
    suspend fun postQuickFeedback(
        feedback: QuickFeedback,
        sessionId: String,
        images: List<ByteArray>,
        result: () -> Unit = {}
    ) {
        try {
            val uploadUrlsWithFiles = getUploadUrls(feedback, sessionId, images)
            // Uploads run one after another in list order; a thrown upload skips the completion
            // request and lands in the outer catch.
            val completionInfo = uploadUrlsWithFiles.map { (uploadUrl, file) ->
                S3FileUploader.upload(uploadUrl, file, file.size)
            }

            val completionRequest = PostFeedbackRequest(
                quickFeedbackId = feedback.quickFeedbackId,
                sid = sessionId,
                uploadInfoList = completionInfo
            )
            // Uses the same suspend-and-resume bridge and error-message parsing as the upload-URL
            // request, here expecting an empty body.
            suspendCoroutine<Unit> { continuation ->
                KmmNetworkManager.scope.launch {
                    val client = Platform.createHttpClient()
                    try {
                        val response = client.post {
                            url(KmmIdentityManager.serverUrl + feedbackPath)
                            val userCode = KmmIdentityManager.resolveToken()
                            headers {
                                userCode?.let { append("user-code", it) }
                                KmmIdentityManager.clientKey?.let { append("project-name", it) }
                                append("app-system", Platform.platformName)
                                append("app-version", Platform.appVersion)
                                KmmIdentityManager.appendHeaders(this)
                                for ((key, value) in KmmNetworkManager.defaultHeaders) {
                                    append(key, value)
                                }
                            }
                            contentType(ContentType.Application.Json)
                            setBody(completionRequest)
                        }.body<Unit>()
                        Platform.runOnMainThread { continuation.resume(response) }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val splits = e.message?.split("\"error\":\"")?.toTypedArray()
                        Platform.runOnMainThread {
                            if (splits?.size != null && splits.size > 1 && splits[1].length > 5)
                                continuation.resumeWithException(Throwable(splits[1].drop(3)))
                            else
                                continuation.resumeWithException(Throwable(e.message ?: "Unknown Error"))
                        }
                    } finally {
                        client.close()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The callback runs after success or a caught failure, with no indication of which.
        result()
    }

    /**
     * Accepts untyped file objects and forwards the usable ones as images.
     */
    suspend fun postQuickFeedbackAttachments(
        feedback: QuickFeedback,
        sessionId: String,
        files: List<Any>,
        onComplete: () -> Unit = {}
    ) {
        // Items for which asByteArray returns null are dropped; if all are dropped, only the
        // completion request is sent.
        val images = files.mapNotNull { KmmUtility.asByteArray(it, 0) }
        postQuickFeedback(feedback, sessionId, images, onComplete)
    }
}
