/*
 * Downloads an image from a URL, decodes it into a bitmap and saves it to the device gallery,
 * while exposing progress, save-complete and share flags as LiveData for the UI. `download` resets
 * the flags on the calling thread and awaits the repository request in `viewModelScope`. On
 * success it decodes and saves the image in a separate IO scope, then posts the completion flags
 * back through Main-dispatcher coroutines. A network error is passed to the base class's
 * `setNetworkResultCode` instead.
 */
package com.callalin.tm.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.repository.BackgroundRepository
import com.callalin.tm.data.repository.ContentRepository
import com.callalin.tm.data.repository.FileDownloadRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class FileDownloadViewModel @Inject constructor(
    private val fileDownloadRepository: FileDownloadRepository,
    private val backgroundRepository: BackgroundRepository,
    private val contentRepository: ContentRepository,
    private val authRepository: AuthRepository
): BaseViewModel(authRepository) {
    /**
     * Set to true only after a successful save of a download requested with `isShare`; each such
     * download first resets it to false.
     */
    private val _share = NotNullMutableLiveData(false)
    val share: NotNullMutableLiveData<Boolean>
        get() = _share
    /**
     * Reset to false at the start of every `download` call and set to true once the bitmap has
     * been saved.
     */
    private val _saveComplete = NotNullMutableLiveData(false)
    val saveComplete: NotNullMutableLiveData<Boolean>
        get() = _saveComplete
    /**
     * Passes 0L and the given `id` to the repository inside `viewModelScope`, so the request is
     * cancelled when the ViewModel is cleared.
     */
    fun getPackagePickContent(id:Long) {
        viewModelScope.launch {
            contentRepository.getPackagePickContent(0L, id)
        }
    }

    fun download(url: String, isShare: Boolean = false, id: Long) {
        _progressing.value = true
        _saveComplete.value = false
        if(isShare)
            _share.value = false
        viewModelScope.launch {
            val result = fileDownloadRepository.download(url)
            if (result is NetworkResult.Success) {
                Timber.d("download NetworkResult.Success")
                var exceptionHandler = CoroutineExceptionHandler { _, exception ->
                    Timber.d("Exception : $exception")
                }
                // This scope is not tied to `viewModelScope`, so decoding and saving continue even
                // after the ViewModel is cleared.
                val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                backgroundScope.launch(exceptionHandler) {
                    try {
                        var bitmap: Bitmap? = null
                        val response = result.data

                        // If the body is null, nothing is saved and `saveComplete` stays false,
                        // though the finally block still hides progress.
                        response.body()?.let {
                            val bytes = it.bytes()
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

                            // On API 29 (Q) and above, one repository save method is used; older
                            // versions use the other.
                            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                backgroundRepository.saveBitmapToGallery(bitmap!!)
                            } else {
                                backgroundRepository.saveBitmapToGalleryUnderApiLevel29(bitmap!!)
                            }
                            // LiveData `.value` must be set on the main thread, hence the hop from
                            // IO to Main.
                            CoroutineScope(Dispatchers.Main).launch {
                                if(isShare)
                                    _share.value = true
                                _saveComplete.value = true
                            }
                        }
                    } catch (e:Exception) {
                    } finally {
                        // Hide the progress whether or not the save succeeded
                        CoroutineScope(Dispatchers.Main).launch {
                            _progressing.value = false
                        }
                    }
                }
            } else if (result is NetworkResult.Error) {
                // This branch already runs on the main thread inside `viewModelScope`, so progress
                // can be cleared directly.
                setNetworkResultCode(result.networkResultCode)
                _progressing.value = false
            }
        }
    }

    /**
     * Callers must be on API 29 or later; the URI is fetched from the repository on every access.
     */
    @get:RequiresApi(Build.VERSION_CODES.Q)
    val saveContentUri: Uri?
        get() = backgroundRepository.getSaveContentUri()
}
