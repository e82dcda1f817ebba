/*
 * Downloads a file through the remote data source, wrapped in handleNetworkResult to yield a
 * NetworkResult.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.FileDownloadRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.mapper.util.MapperUtil
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class FileDownloadRepository
@Inject
constructor(
    private val fileDownloadRemoteDataSource: FileDownloadRemoteDataSource,
) {
    suspend fun download(fileUrl: String): NetworkResult<Response<ResponseBody>> =
        handleNetworkResult {
            // Drops the first imageBaseUrl.length characters: for a 10-character base, startIndex
            // is 9 + 1 = 10. A shorter fileUrl makes substring throw.
            fileDownloadRemoteDataSource.download(
                fileUrl
                    .substring(
                        startIndex = MapperUtil.imageBaseUrl.lastIndex + 1,
                    ),
            )
        }
}
