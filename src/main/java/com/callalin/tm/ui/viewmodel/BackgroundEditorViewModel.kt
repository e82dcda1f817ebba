/*
 * Backs the background editor screen. On creation it requests the background and sticker lists
 * through ContentRepository and publishes them as LiveData. The screen then pushes the chosen
 * background, a gallery pick or the latest sticker into observable holders. Each fetch shares the
 * base class's progressing flag. Saving the finished bitmap is handed to BackgroundRepository,
 * with a separate path for devices below API 29.
 */
package com.callalin.tm.ui.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.data.repository.BackgroundRepository
import com.callalin.tm.data.repository.ContentRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.type.HomeViewType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BackgroundEditorViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val backgroundRepository: BackgroundRepository,
    private val authRepository: AuthRepository,
) : BaseViewModel(authRepository = authRepository) {
    private val _bgItems = NotNullMutableLiveData<List<ImageContent>>(arrayListOf())
    val bgItems: LiveData<List<ImageContent>> get() = _bgItems

    private val _stickers = NotNullMutableLiveData<List<ImageContent>>(arrayListOf())
    val stickers: LiveData<List<ImageContent>> get() = _stickers

    /**
     * Starts as an empty ImageContent, so observers always see a non-null value before any choice.
     * It is exposed as the mutable type, so code outside this class can set it directly too.
     */
    private val _currentBgItem = NotNullMutableLiveData(ImageContent())
    val currentBgItem: NotNullMutableLiveData<ImageContent> get() = _currentBgItem

    /**
     * Holds only the most recent sticker. Each addSticker replaces it, so observers react to each
     * new value rather than to a list.
     */
    private val _lastAddedSticker = NotNullMutableLiveData(ImageContent())
    val lastAddedSticker : LiveData<ImageContent> get() = _lastAddedSticker

    /**
     * Both lists are requested at construction with default arguments (no existing contents, page
     * 0), so the screen gets data without asking.
     */
    init {
        getImageContents(HomeViewType.BG_LIST)
        getImageContents(HomeViewType.STICKER_LIST)
    }

    fun setCurrentBackground(bgItem: ImageContent) {
        _currentBgItem.value = bgItem
    }

    fun setGalleryForCurrentBackground(imageUri: Uri) {
        // A gallery pick is wrapped as an ImageContent whose resUrl01 holds the URI string (type1
        // stays -1, so no base URL is added), so observers of currentBgItem get it like a listed
        // background.
        _currentBgItem.value = ImageContent(name = "갤러리", _resUrl01 = imageUri.toString())
    }

    fun addSticker(sticker: ImageContent) {
        _lastAddedSticker.value = sticker
    }

    /**
     * imageContents and page are passed through to the repository unchanged. A success replaces
     * the whole list rather than appending to it.
     */
    fun getImageContents(imageType: HomeViewType, imageContents: List<ImageContent>? = null, page: Int = 0) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = contentRepository.getImageContents(imageType, imageContents, page)) {
                is NetworkResult.Success -> {
                    when (imageType) {
                        // A success with null data still sets the list to empty. Any type other
                        // than BG_LIST or STICKER_LIST is fetched, but its data is dropped while
                        // progressing is still cleared.
                        HomeViewType.BG_LIST -> _bgItems.value = result.data ?: emptyList()
                        HomeViewType.STICKER_LIST -> _stickers.value = result.data ?: emptyList()
                        else -> {}
                    }
                    _progressing.value = false
                }
                is NetworkResult.Error -> {
                    // The error code goes to the base class handler, and progressing is cleared
                    // just as on success.
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
                else -> {}
            }
        }
    }

    /**
     * Callable only on API 29 and up; older devices must use saveBitmapToGalleryUnderApiLevel29
     * instead.
     */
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
