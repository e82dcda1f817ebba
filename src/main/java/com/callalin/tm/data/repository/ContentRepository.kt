/*
 * Serves home-screen image content and package content by delegating each call to the remote data
 * source, with no local caching. The image and package-list methods take the list the caller has
 * already loaded plus a page index, so paging state stays with the caller.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.ContentRemoteDataSource
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.data.model.content.PackageContent
import com.callalin.tm.data.type.HomeViewType
import javax.inject.Inject

class ContentRepository @Inject constructor(
    private val contentRemoteDataSource: ContentRemoteDataSource
) {

    /**
     * 이미지 컨텐츠 (배너, 팝업)
     */
    suspend fun getImageContents(
        imageType: HomeViewType,
        imageContents : List<ImageContent>? = null,
        page: Int = 0
    ) =
        contentRemoteDataSource.getImageContents(imageType,imageContents,page)

    /**
     * Has a block body with no return, so the remote result is discarded and callers get Unit.
     */
    suspend fun getPackagePickContent(indextype: Long, index: Long = 1L) {
        contentRemoteDataSource.getPackagePickContent(indextype,index)
    }

    /**
     * 패키지 컨텐츠
     */
    suspend fun getPackageInfoContent(setId: Long, platform: Long = 1L) =
        contentRemoteDataSource.getPackageInfoContent(setId, platform)

    suspend fun getPackageListContents(
        packageContents : List<PackageContent>,
        page: Int = 0
    ) = contentRemoteDataSource.getPackageListContents(packageContents, page)

}
