/*
 * Holds the state for a screen showing one BGM library: its tracks, wrapped as unselected
 * selectable items, and a title string, both exposed read-only as LiveData. Every repository call
 * runs in a viewModelScope coroutine, so results arrive asynchronously and stop when the view
 * model is cleared. getLibrary hands its result to a callback instead of LiveData. The thumbnail
 * update only acts while the library is empty, so it must run before the new track is stored.
 */
package com.callalin.tm.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.model.SelectableItem
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BgmLibraryDetailViewModel @Inject constructor(
    private val bgmRepository: BGMRepository,
    private val authRepository: AuthRepository
): BaseViewModel(authRepository) {

    private val _bgmInfoList = NotNullMutableLiveData(emptyList<SelectableItem<BgmInfo>>())
    val bgmInfoList: LiveData<List<SelectableItem<BgmInfo>>> get() = _bgmInfoList


    private val _libraryTitle = NotNullMutableLiveData("")
    val libraryTitle: LiveData<String> get() = _libraryTitle


    /** 특정 라이브러리에 저장된 bgmInfoList를 KTX로 가져오기 */
    fun getBgmInfoList(libraryId: Long) {
        viewModelScope.launch {
            // Each load replaces the whole list and resets every selection flag to false.
            _bgmInfoList.value = bgmRepository.getBgmInfoListByLibraryId(libraryId).toMutableList().map {
                SelectableItem(it, isSelected = false)
            }
        }
    }

    /** 특정 라이브러리를 삭제 */
    fun deleteBgmLibrary(bgmLibrary: BgmLibrary) {
        viewModelScope.launch {
            bgmRepository.deleteBgmLibrary(bgmLibrary)
        }
    }

    /** 특정 라이브러리를 KTX로 가져오기 */
    fun getLibrary(libraryId: Long, callback: (BgmLibrary?) -> Unit) {
        viewModelScope.launch {
            val library: BgmLibrary? = bgmRepository.getLibrary(libraryId)
            // The callback gets the repository's result as is, including null.
            callback(library)
        }
    }

    fun replaceBgmFromLibrary(libraryId: Long, newList: List<BgmInfo>) {
        viewModelScope.launch {
            bgmRepository.replaceBgmFromLibrary(libraryId, newList)
        }
    }

    fun setLibraryTitle(title: String) {
        _libraryTitle.value = title
    }

    /**
     * If the new track is saved first, the list is no longer empty and the thumbnail is never set.
     */
    fun updateLibraryThumbnailIfFirstItemAdded(context: Context, libraryId: Long, newItemThumbnail: String) {
        viewModelScope.launch {
            val existingList = bgmRepository.getBgmInfoListByLibraryId(libraryId)
            if (existingList.isEmpty()) {
                val library = bgmRepository.getLibrary(libraryId)
                library?.let {
                    // The positional arguments keep id and createDate, swap in the new thumbnail,
                    // and store the title as getTitle(context) resolves it.
                    val updatedLibrary = it.copy(
                        it.id,
                        newItemThumbnail,
                        it.getTitle(context),
                        it.createDate
                    )
                    bgmRepository.upsertLibrary(updatedLibrary)
                }
            }
        }
    }

}
