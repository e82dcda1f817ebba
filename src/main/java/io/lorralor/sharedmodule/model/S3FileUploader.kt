/*
 * Uploads a body with one HTTP PUT to the URL in an S3UploadUrl, then returns that URL's upload id
 * and key along with the ETag from the response.
 */
package io.lorralor.sharedmodule.model

import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.manager.KmmIdentityManager

object S3FileUploader {
    /**
     * Reified inline lets setBody see the real type of T; contentLength may be any value, since
     * only its toString() is sent.
     */
    suspend inline fun <reified T> upload(uploadUrl: S3UploadUrl, body: T, contentLength: Any) : S3UploadCompleteInfo {
        KmmIdentityManager.logMessage("uploadFile ${uploadUrl.url}")

        val client = Platform.createHttpClient()
        val uploadId = uploadUrl.uploadId
        val key = uploadUrl.key
        val url = uploadUrl.url

        // Each call builds its own client and use closes it once the response returns.
        val response = client.use { it.put {
            // Set upload url
            url(url)
            // Set request body
            setBody(body)
            // Set content length header
            headers {
                append(HttpHeaders.ContentLength, contentLength.toString())
            }
        } }
        // Throws if the response carries no ETag header.
        val eTag = response.headers[HttpHeaders.ETag]!!
        return S3UploadCompleteInfo(uploadId, key, eTag)
    }
}
