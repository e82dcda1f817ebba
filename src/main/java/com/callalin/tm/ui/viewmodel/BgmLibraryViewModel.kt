/*
 * Holds the screen state for BGM libraries, their tracks and their thumbnails, with every read and
 * write going through BGMRepository. The two lists are exposed as LiveData, and the library list
 * loads once when the view model is created. Single lookups return their results through callbacks
 * run on viewModelScope. The thumbnail helpers check whether a library is empty and only then
 * rewrite that library's row with upsertLibrary.
 */
package com.callalin.tm.ui.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BgmLibraryViewModel @Inject constructor(
    private val bgmRepository: BGMRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {
    /**
     * Both lists start as empty lists, so observers never receive null before the first load
     * finishes.
     */
    private val _bgmLibraryList = NotNullMutableLiveData<List<BgmLibrary>>(emptyList())
    private val _bgmInfoList = NotNullMutableLiveData<List<BgmInfo>>(emptyList())

    init {
        // Loads the library list as soon as the view model is created, so bgmLibraryList fills
        // without a call from the UI.
        getLibraryList()
    }

    fun getAllBgmInfoList() {
        viewModelScope.launch {
            // Replaces the whole list with the repository result.
            _bgmInfoList.value = bgmRepository.getBgmList()
        }
    }

    val bgmInfoList: LiveData<List<BgmInfo>>
        get() = _bgmInfoList

    /**
     * Only the number of tracks in the library reaches the caller; the list itself is dropped.
     */
    fun getBgmInfoListByLibraryId(libraryId: Long, callback: (Int) -> Unit) {
        viewModelScope.launch {
            bgmRepository.getBgmInfoListByLibraryId(libraryId).also {
                callback(it.size)
            }
        }
    }

    val bgmLibraryList: LiveData<List<BgmLibrary>>
        get() = _bgmLibraryList

    /**
     * The callback receives null when the repository finds no library with this id.
     */
    fun getLibrary(libraryId: Long, callback : (BgmLibrary?) -> Unit) {
        viewModelScope.launch {
            val library = bgmRepository.getLibrary(libraryId)
            callback(library)
        }
    }

    fun getLibraryList() {
        viewModelScope.launch {
            // The result replaces the observed list, but only when this runs; the add, remove and
            // delete methods below do not call it.
            _bgmLibraryList.value = bgmRepository.getLibraryList(false)
        }
    }

    /**
     * Looks up the favorites library's id first, then lets the repository add or remove the track
     * there.
     */
    suspend fun suspendInsertOrDeleteBgmToFavoriteAutoOrder(musicId: String) = bgmRepository.insertOrDeleteBgmToFavoriteAutoOrder(bgmRepository.favoritesLibrary().id, musicId)

    suspend fun suspendAddBgmToLibraryAutoOrder(libraryId: Long, musicId: String) = bgmRepository.addBgmToLibraryAutoOrder(libraryId, musicId)

    fun removeBgmFromLibrary(libraryId: Long, musicId: String) {
        viewModelScope.launch {
            bgmRepository.removeBgmFromLibrary(libraryId, musicId)
        }
    }

    /**
     * Same as the two-argument overload, but also passes uniqueKey to the repository.
     */
    fun removeBgmFromLibrary(libraryId: Long, musicId: String, uniqueKey: Long) {
        viewModelScope.launch {
            bgmRepository.removeBgmFromLibrary(libraryId, musicId, uniqueKey)
        }
    }

    fun removeAllBgmFromLibrary(libraryId: Long) {
        viewModelScope.launch {
            bgmRepository.removeAllBgmFromLibrary(libraryId)
        }
    }

    fun deleteBgmLibrary(bgmLibrary: BgmLibrary, onSuccessListener : () -> Unit) {
        viewModelScope.launch {
            val result = bgmRepository.deleteBgmLibrary(bgmLibrary)
            // The listener runs only when the repository reports more than zero deleted rows;
            // otherwise nothing is signalled.
            if (result > 0) {
                onSuccessListener()
            }
        }
    }

    fun isExistsLibrary(callback : (Boolean) -> Unit) {
        viewModelScope.launch {
            callback(bgmRepository.isExistsLibrary())
        }
    }

    /**
     * Blanks the thumbnail once the library has no tracks left, and stores the title resolved
     * through getTitle(context) in _title.
     */
    fun initializeThumbnailWhenEmpty(context: Context, libraryId: Long) {
        viewModelScope.launch {
            // 해당 라이브러리의 BGM 목록이 존재하면 종료
            if (bgmRepository.getBgmInfoListByLibraryId(libraryId).size != 0) return@launch

            bgmRepository.getLibrary(libraryId)?.let { bgmLibrary ->
                val updated = bgmLibrary.copy(
                    id           = bgmLibrary.id,
                    thumbnailUrl = "",
                    _title       = bgmLibrary.getTitle(context),
                    createDate   = bgmLibrary.createDate
                )
                bgmRepository.upsertLibrary(updated)
            }
        }
    }

    /**
     * Counts the favorites' tracks before anything is added, so call it before inserting the new
     * track; called afterwards, the count is 1 and nothing changes.
     */
    suspend fun updateFavoritesThumbnailIfFirstItemAdded(
        context: Context,
        newItemThumbnail: String
    ) {
        val favorite = bgmRepository.favoritesLibrary()
        // 이미 항목이 있으면 즉시 리턴
        if (bgmRepository.getBgmInfoListByLibraryId(favorite.id).size != 0) return

        bgmRepository.getLibrary(favorite.id)?.let { bgmLibrary ->
            val updated = bgmLibrary.copy(
                id           = bgmLibrary.id,
                thumbnailUrl = newItemThumbnail,                 // 전달된 썸네일 사용
                _title       = bgmLibrary.getTitle(context),
                createDate   = bgmLibrary.createDate
            )
            bgmRepository.upsertLibrary(updated)
        }
    }

    /** 다른 라이브러리(일반 플레이리스트)용 */
    suspend fun updateLibraryThumbnailIfFirstItemAdded(
        context: Context,
        libraryId: Long,
        newItemThumbnail: String
    ) {
        // A count of zero means the incoming track will be the first, so its thumbnail becomes the
        // library's thumbnail.
        val current = bgmRepository.getBgmInfoListByLibraryId(libraryId).size
        if (current != 0) return

        bgmRepository.getLibrary(libraryId)?.let { bgmLibrary ->
            val updated = bgmLibrary.copy(
                id           = bgmLibrary.id,
                thumbnailUrl = newItemThumbnail,                 // 전달된 썸네일 사용
                _title       = bgmLibrary.getTitle(context),
                createDate   = bgmLibrary.createDate
            )
            bgmRepository.upsertLibrary(updated)
        }
    }
}
