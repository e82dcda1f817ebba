/*
 * Gives the background preview screen the same bitmap-saving calls as the editor, each delegated
 * straight to BackgroundRepository with no state of its own. The API 29 and later methods are
 * marked RequiresApi, so on older devices callers must choose the UnderApiLevel29 variant.
 */
package com.callalin.tm.ui.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.callalin.tm.data.repository.BackgroundRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BackgroundPreviewViewModel @Inject constructor(
    private val backgroundRepository: BackgroundRepository,
    private val authRepository: AuthRepository,
) : BaseViewModel(authRepository = authRepository) {

    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveBitmapToGallery(bitmap: Bitmap) = backgroundRepository.saveBitmapToGallery(bitmap)

    fun saveBitmapToGalleryUnderApiLevel29(bitmap: Bitmap) {
        backgroundRepository.saveBitmapToGalleryUnderApiLevel29(bitmap)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun getSaveContentUri(): Uri? {
        return backgroundRepository.getSaveContentUri()
    }
}
