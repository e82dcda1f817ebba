/*
 * Loads a package's content by set id and publishes it as LiveData, which starts as an empty
 * PackageContent so observers never see null. Each call raises the shared progress flag and clears
 * it in both result branches. Errors go to setNetworkResultCode from BaseViewModel and leave the
 * last content unchanged.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.content.PackageContent
import com.callalin.tm.data.repository.ContentRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MekkuPackageViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    private val _packageInfoContent: NotNullMutableLiveData<PackageContent> = NotNullMutableLiveData(PackageContent())
    val packageInfoContent: LiveData<PackageContent>
        get() = _packageInfoContent

    fun getPackageInfoContents(setId: Long) {
        // Set synchronously on the caller's thread before the coroutine starts, so the flag is up
        // before any network work begins.
        _progressing.value = true
        viewModelScope.launch {
            when (val result = contentRepository.getPackageInfoContent(setId)) {
                is NetworkResult.Success -> {
                    // A success with null data resets the content to an empty PackageContent
                    // rather than keeping the previous one.
                    _packageInfoContent.value = result.data ?: PackageContent()
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }
}
