/*
 * Passes a file URL to FileDownloadApi.download and returns its result unchanged.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.FileDownloadApi
import javax.inject.Inject

class FileDownloadRemoteDataSource @Inject constructor(
    private val fileDownloadApi: FileDownloadApi,
) {
    suspend fun download(
        fileUrl: String,
    ) = fileDownloadApi.download(fileUrl)
}
