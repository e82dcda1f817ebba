/*
 * Uploads local files to presigned URLs in fixed-size parts and returns per-file part metadata.
 * uploadFilesToS3 first sums the file sizes, then sends each file's part count to the server,
 * which answers with an uploadId, key and URL list per file. Each file is then read sequentially,
 * with one chunk PUT to each URL in turn. Each part's ETag and 1-based part number are collected.
 * A shared counter reports cumulative bytes sent against the total.
 */
package io.lorralor.sharedmodule.utils

import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmNetworkManager
import kotlin.io.use
import kotlin.math.ceil
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

object KmmUploader {
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes per part.
     */
    private const val CHUNK_SIZE: Long = 5 * 1024 * 1024
    private val fileSystem: FileSystem = FileSystem.SYSTEM
    /**
     * Evaluated once, when the object is first initialized.
     */
    private val uploadUrlPath = when (KmmIdentityManager.system) {
        ClientSource.APP_TEST_SDK, ClientSource.APP_TEST_PATCHER -> "api/apptest/getUploadUrls"
        else -> "api/getUploadUrls"
    }

    /**
     * A 12 MiB file gives ceil(2.4) = 3 parts, and an empty file gives 0 parts.
     */
    private fun calculatePartCount(path: String) = ceil(
        getFileSize(path).toDouble() / CHUNK_SIZE
    ).toInt()


    private fun sumFileSizes(paths: List<String>): Long = paths.sumOf {
        getFileSize(it)
    }

    private suspend fun uploadChunkedFile(
        path: String,
        urls: List<String>,
        onProgress: (Long) -> Unit
    ): List<Map<String, Any?>> {
        // One buffered source is read front to back across all URLs, so URL n receives the n-th
        // chunk and the URL order must match the part order.
        return fileSystem.source(path.toPath()).buffer().use { source ->
            urls.mapIndexed { index, url ->
                val byteArray = if (source.request(CHUNK_SIZE)) {
                    source.readByteArray(CHUNK_SIZE)
                } else {
                    source.readByteArray()         //마지막 조각
                }
                // Each part gets a new client, which use closes after the PUT.
                val client = Platform.createHttpClient()
                val response: HttpResponse = client.use { it.put {
                    url(url)
                    this.setBody(byteArray)
                } }

                onProgress(byteArray.size.toLong())

                mapOf(
                    "ETag" to response.headers["ETag"],
                    "PartNumber" to index + 1,
                )
            }
        }
    }

    private suspend fun getUploadInfoList(
        paths: List<String>,
        type: String,
        isSecure: Boolean,
    ): List<UploadInfo> {
        val filesInfo = paths.map { mapOf(
            "fileName" to it,
            "partCounts" to calculatePartCount(it)
        )}
        val body = mapOf(
            "filesInfo" to filesInfo,
            "type" to type,
            "isSecure" to isSecure
        )
        val result = (KmmNetworkManager.routeCall(
            uploadUrlPath,
            body,
            true,
        ) ?: emptyList<Map<String, Any>>()) as List<Map<String, Any>>

        val infoList = result.map {
            UploadInfo(it)
        }

        return infoList
    }

    /**
     * A size missing from the metadata counts as 0 bytes.
     */
    private fun getFileSize(path: String): Long = fileSystem.metadata(path.toPath()).size ?: 0

    suspend fun uploadFileToS3(
        path: String?,
        type: String,
        isSecure: Boolean = false,
        onProgress: (uploaded: Long, total: Long) -> Unit = { _, _ -> },
    ): Map<String, Any?> = uploadFilesToS3(
        listOfNotNull(path),
        type,
        isSecure,
        onProgress,
    ).first()


    /**
     * @param paths 파일들의 절대경로
     * @param type 업로드 URL 요청에 전달되는 유형
     * @param onUploadProgress uploaded(byte 단위)/total byte 단위 전송된 bytes/전체 bytes
     */
    suspend fun uploadFilesToS3(
        paths: List<String>,
        type: String,
        isSecure: Boolean = false,
        onUploadProgress: (uploaded: Long, total: Long) -> Unit = { _, _ -> },
    ): List<Map<String, Any?>> {
        // The total is computed before any upload, so progress callbacks report against a fixed
        // denominator.
        val total = sumFileSizes(paths)
        var progress = 0L    //전체에 대한 진행도
        val onProgress: (Long) -> Unit = { uploaded ->
            progress += uploaded
            onUploadProgress(progress, total)
        }
        val infoList: List<UploadInfo> = getUploadInfoList(
            paths,
            type,
            isSecure
        )

        // parts는 항상 리스트
        // url도 항상 리스트
        val result = infoList.zip(paths).map { (uploadInfo, path) ->
            val parts: List<Map<String, Any?>> = uploadChunkedFile(path, uploadInfo.urls, onProgress)
            mapOf(
                "uploadId" to uploadInfo.uploadId,
                "key" to uploadInfo.key,
                "parts" to parts,
                "isSecure" to isSecure
            )
        }
        // Guarantees a final (total, total) report, even when no part triggered a callback.
        onUploadProgress(total, total)
        return result
    }
}
