/*
 * Saves a bitmap to the gallery and exposes LiveData for the save outcome, a share flag and a
 * cache setting. saveBitmap picks the repository method by Android API level and flips
 * saveComplete to true once that call returns. isCacheEnabled mirrors a Flow from the realtime
 * database repository.
 */
package com.callalin.tm.ui.viewmodel

import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.repository.BackgroundRepository
import com.callalin.tm.data.repository.RealTimeDataBaseRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val backgroundRepository: BackgroundRepository,
    realTimeDataBaseRepository: RealTimeDataBaseRepository,
    private val authRepository: AuthRepository
): BaseViewModel(authRepository) {
    /**
     * Starts false and becomes true only after saveBitmap's repository call has returned.
     */
    private val _saveComplete = NotNullMutableLiveData(false)
    val saveComplete: NotNullMutableLiveData<Boolean>
        get() = _saveComplete

    private val _share = NotNullMutableLiveData(false)
    val share: NotNullMutableLiveData<Boolean>
        get() = _share

    fun saveBitmap(bitmap: Bitmap) {
        viewModelScope.launch {
            // API 29 (Q) and above use saveBitmapToGallery; older versions use the UnderApiLevel29
            // variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                backgroundRepository.saveBitmapToGallery(bitmap = bitmap)
            } else {
                backgroundRepository.saveBitmapToGalleryUnderApiLevel29(bitmap = bitmap)
            }
            // This scope is separate from viewModelScope, so the update is not cancelled when the
            // ViewModel is cleared.
            CoroutineScope(Dispatchers.Main).launch {  // main 으로 반영 시켜줘야 함.
                _saveComplete.value = true
            }
        }
    }

    /**
     * asLiveData collects the Flow only while this LiveData has active observers, so the value
     * updates only during those periods.
     */
    private val _isCacheEnabled = realTimeDataBaseRepository.isCacheEnabledFlow.asLiveData()
    val isCacheEnabled: LiveData<Boolean>
        get() = _isCacheEnabled
}
