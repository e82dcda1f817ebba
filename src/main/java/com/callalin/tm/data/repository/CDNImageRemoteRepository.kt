/*
 * Forwards each call and property straight to the injected CDN image data source, with no caching,
 * checks or changes of its own. The animation builder and the two preload methods pass their work
 * through unchanged. The preview properties are read from the data source once, when this
 * repository is constructed.
 */
package com.callalin.tm.data.repository

import android.graphics.drawable.AnimationDrawable
import com.callalin.tm.data.datasource.remote.CDNImageRemoteDataSource
import javax.inject.Inject

class CDNImageRemoteRepository @Inject constructor(
    private val cdnImageRemoteDataSource: CDNImageRemoteDataSource,
) {

    /**
     * The default of 100 applies only when the caller omits frameDuration. The value goes to the
     * data source as is, and a null result from there reaches the caller unchanged, so callers
     * must handle a missing animation.
     */
    suspend fun createLevelUpAnimationDrawable(
        frameDuration: Int = 100,
    ) : AnimationDrawable? {
        return cdnImageRemoteDataSource.createLevelUpAnimationDrawable(frameDuration)
    }

    /**
     * Not suspending, so it can be called outside a coroutine. Any loading work and its threading
     * are up to the data source.
     */
    fun preloadLevelUpIamages() {
        cdnImageRemoteDataSource.preloadLevelUpIamages()
    }

    fun preloadMiniGamePreviewImages() {
        cdnImageRemoteDataSource.preloadMiniGamePreviewImages()
    }

    /**
     * Each preview val is captured by its initializer when the repository is built, so a later
     * reassignment of the matching data source property is not seen here.
     */
    val previewRandomLevel1 = cdnImageRemoteDataSource.previewRandomLevel1
    val previewPapulLevel1 = cdnImageRemoteDataSource.previewPapulLevel1
    val previewPapulLevel2 = cdnImageRemoteDataSource.previewPapulLevel2
    val previewPapulLevel3 = cdnImageRemoteDataSource.previewPapulLevel3

    val previewCalculateLevel1 = cdnImageRemoteDataSource.previewCalculateLevel1
    val previewCalculateLevel2 = cdnImageRemoteDataSource.previewCalculateLevel2
    val previewCalculateLevel3 = cdnImageRemoteDataSource.previewCalculateLevel3

    val previewBalrogLevel1 = cdnImageRemoteDataSource.previewBalrogLevel1
    val previewBalrogLevel2 = cdnImageRemoteDataSource.previewBalrogLevel2
    val previewBalrogLevel3 = cdnImageRemoteDataSource.previewBalrogLevel3

    val previewRunLevel1 = cdnImageRemoteDataSource.previewRunLevel1
    val previewRunLevel2 = cdnImageRemoteDataSource.previewRunLevel2
    val previewRunLevel3 = cdnImageRemoteDataSource.previewRunLevel3

    val previewFindSameCard1 = cdnImageRemoteDataSource.previewFindSameCard1
    val previewFindSameLevel1 = cdnImageRemoteDataSource.previewFindSameLevel1
    val previewFindSameLevel2 = cdnImageRemoteDataSource.previewFindSameLevel2
    val previewFindSameLevel3 = cdnImageRemoteDataSource.previewFindSameLevel3
}
