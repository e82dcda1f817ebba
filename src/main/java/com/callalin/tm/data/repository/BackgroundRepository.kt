/*
 * Forwards gallery saving to GalleryLocalDataSource, split by Android version. getSaveContentUri
 * and saveBitmapToGallery require API 29 (Q) or higher, and saveBitmapToGalleryUnderApiLevel29 is
 * the path for older releases.
 */
package com.callalin.tm.data.repository

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.callalin.tm.data.datasource.local.GalleryLocalDataSource
import javax.inject.Inject

class BackgroundRepository @Inject constructor(
    private val galleryLocalDataSource: GalleryLocalDataSource,
) {
    /**
     * Lint expects callers to guard this with a Build.VERSION.SDK_INT check.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getSaveContentUri(): Uri? {
        return galleryLocalDataSource.saveContentUri
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveBitmapToGallery(bitmap: Bitmap) {
        galleryLocalDataSource.saveBitmapToGallery(bitmap)
    }

    fun saveBitmapToGalleryUnderApiLevel29(bitmap: Bitmap) {
        galleryLocalDataSource.saveBitmapToGalleryUnderApiLevel29(bitmap)
    }
}
