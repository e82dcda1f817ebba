/*
 * Fetches image and package content for the stored user, whose npsn and toycountrycode go into
 * every request, and returns results wrapped as NetworkResult. Each fetch runs its request inside
 * handleNetworkResult, copies the response's code and message into locals from inside that block,
 * then passes the mapped data and those values to getAfterNetworkResult. List calls page by
 * cursor: page 0 starts at cutId 0, later pages send the id of the last item already held, and
 * each page asks for 100 items. Image fetches also store the server's hasMore flag in a field that
 * callers read between calls.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.api.ContentApi
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.mapper.convertFromPackageContentResponsesToPackageContents
import com.callalin.tm.data.mapper.convertToPackageContent
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.data.model.content.PackageContent
import com.callalin.tm.data.model.request.ImageContentRequest
import com.callalin.tm.data.model.request.PackageInfoContentRequest
import com.callalin.tm.data.model.request.PackageListContentRequest
import com.callalin.tm.data.model.request.PackagePickContentRequest
import com.callalin.tm.data.type.HomeViewType
import javax.inject.Inject
import timber.log.Timber

class ContentRemoteDataSource @Inject constructor(
    val contentApi: ContentApi, val toyLocalDataSource: ToyLocalDataSource
) {
    /**
     * Set from response.data.hasMore on each image call that gets a response, so it reflects only
     * the latest such call. A call that fails before a response keeps the earlier value.
     */
    var hasMoMoreImageContent = false

    //region 이미지 コンテンツ api
    suspend fun getImageContents(
        imageType: HomeViewType,
        imageContents: List<ImageContent>? = null,
        page: Int = 0,
    ): NetworkResult<List<ImageContent>?> {
        // These start at -1 and empty, and keep those values if the block ends before a response
        // is read. Either way they are handed to getAfterNetworkResult.
        var code: Long = -1
        var message = ""
        val networkResult = handleNetworkResult {
            val lastitemId =
                if (imageContents != null && imageContents.isNotEmpty()) imageContents[imageContents.size - 1].id else 0L
            // Page 0 always sends cutId 0, so it restarts from the top. For example, page 2
            // with a last held id of 57 sends 57. A type that is not numeric is sent as -1.
            ImageContentRequest(
                imageType = imageType.type.toLongOrNull() ?: -1L,
                platform = 1L,
                downloadPriority = false,
                cutId = if (page != 0) lastitemId else 0L,
                pageSize = 100L,
                accessId = toyLocalDataSource.toyUserValue.npsn.toString(),
                toycountrycode = toyLocalDataSource.toyUserValue.toycountrycode
            ).let {
                // code and message are captured here because the block's own result is only the
                // content list.
                val response = contentApi.getImageContents(it)
                code = response.code
                message = response.message

                hasMoMoreImageContent = response.data.hasMore
                response.data.imageContentResponses
            }
        }

        // The content list and the captured code and message are combined into the returned
        // NetworkResult.
        return getAfterNetworkResult(
            networkResult, code, message,
        )
    }
    //endregion


    //region 패키지 コンテンツ api
    suspend fun getPackageInfoContent(
        setId: Long,
        platform: Long = 1L,
    ): NetworkResult<PackageContent?> {
        var code: Long = -1
        var message = ""
        Timber.d("toyusertest--> $setId")
        val networkResult = handleNetworkResult {
            PackageInfoContentRequest(
                setid = setId,
                platform = platform,
                accessId = toyLocalDataSource.toyUserValue.npsn.toString(),
                toycountrycode = toyLocalDataSource.toyUserValue.toycountrycode
            ).let {
                val response = contentApi.getPackageInfoContent(it)
                code = response.code
                message = response.message
                // The raw response data is mapped into a PackageContent before it is returned.
                response.data.convertToPackageContent()
            }
        }

        return getAfterNetworkResult(
            networkResult,
            code,
            message,
        )
    }

    suspend fun getPackageListContents(
        packageContents: List<PackageContent>,
        page: Int = 0,
    ): NetworkResult<List<PackageContent>> {
        var code: Long = -1
        var message = ""
        // Computed before the request. An empty list gives 0, so a later page with no held items
        // restarts like page 0. For example, if the last held setId is 812, page 1 sends cutId
        // 812.
        val lastItemId =
            if (packageContents.isNotEmpty()) packageContents[packageContents.size - 1].setId else 0L

        val networkResult = handleNetworkResult {
            PackageListContentRequest(
                platform = 1L,
                downloadPriority = false,
                cutId = if (page == 0) 0L else lastItemId,
                pageSize = 100L,
                accessId = toyLocalDataSource.toyUserValue.npsn.toString(),
                toycountrycode = toyLocalDataSource.toyUserValue.toycountrycode
            ).let {
                val response = contentApi.getPackageListContents(it)
                code = response.code
                message = response.message
                // The response entries are converted to PackageContent items before they are
                // returned.
                response.data.packageContentResponses.convertFromPackageContentResponsesToPackageContents()
            }
        }

        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * Returns no value and does not record code or message, so the caller gets nothing back from
     * the pick request.
     */
    suspend fun getPackagePickContent(
        indextype: Long,
        index: Long = 1L,
    ) {
        handleNetworkResult {
            PackagePickContentRequest(
                indextype = indextype,
                index = index,
                accessId = toyLocalDataSource.toyUserValue.npsn.toString(),
                toycountrycode = toyLocalDataSource.toyUserValue.toycountrycode
            ).let {
                contentApi.getPackagePickContent(it)
            }
        }
    }


}
