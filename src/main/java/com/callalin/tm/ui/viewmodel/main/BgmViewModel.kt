/*
 * Holds the state of a BGM screen: the libraries shown at the top with one marked selected, the
 * tracks of the selected library, and the play list fed to the player along with the track now
 * playing. Library and track data come from BGMRepository in coroutines on viewModelScope, which
 * write into LiveData and a StateFlow exposed as read-only LiveData. Player state is read straight
 * from BGMPlayerManager. Index helpers find the next and previous positions around the play list
 * from the playing track, and shuffling keeps that track at the front. Each library selection
 * records the prior one so selectedBeforeLibrary can go back to it.
 */
package com.callalin.tm.ui.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.manager.BGMPlayerManager
import com.callalin.tm.data.model.bgm.BGMContainer
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.model.SelectableItem
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BgmViewModel @Inject constructor(
    private val bgmRepository: BGMRepository,
    private val widgetRepository: WidgetRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {
    /**
     * Reset to 0 only when a loaded container has a non-empty bgmTagId; otherwise it keeps
     * whatever value a caller set.
     */
    var startIndex: Int = 0

    val myWidget = widgetRepository.myWidget.asLiveData()
    fun getCurrentMyWidget(): MyWidget = widgetRepository.getMyWidget()

    private val _bgmContainer = NotNullMutableLiveData(
        BGMContainer(listOf(), listOf(), listOf())
    )

    private val _exoPlayerPlayList = NotNullMutableLiveData<List<BgmInfo>>(listOf())

    private val _playingBgm = MutableLiveData<BgmInfo>()

    private val _bgmTopLibraryList = MutableStateFlow<List<SelectableItem<BgmLibrary>>>(emptyList())

    private val _selectedLibrary = MutableLiveData<BgmLibrary>()

    /**
     * The library that was selected before the latest selectedLibrary call; null until that method
     * first runs.
     */
    private var _beforeSelectedLibrary: BgmLibrary? = null

    val uiState = BGMPlayerManager.uiState

    val bgmInfo = BGMPlayerManager.bgmInfo

    fun getBGMContainer() {
        viewModelScope.launch {
            val bgmContainer = bgmRepository.getBGMContainer(isNetworkAvailable())
            if (bgmContainer.bgmTagId.isNotEmpty()) {
                startIndex = 0
            }

            _bgmContainer.value = bgmContainer
        }
    }

    val bgmContainer: LiveData<BGMContainer>
        get() = _bgmContainer

    fun getLibraryList() {
        viewModelScope.launch {
            val libraryList = bgmRepository.getLibraryList(true)

            if (libraryList.isNotEmpty()) {
                // Keyed by library id, so libraries already shown keep their isSelected flag while
                // taking the fresh data; new ids start unselected.
                val oldMap = _bgmTopLibraryList.value.associateBy { it.item.id }

                val newList = libraryList.map { newItem ->
                    oldMap[newItem.id]?.copy(item = newItem) ?: SelectableItem(newItem, false)
                }.toMutableList()

                // True only when the current selection's id still appears in the new list; a null
                // selection counts as missing.
                val hasSelected =
                    _selectedLibrary.value?.id?.let { selectedId ->
                        newList.find { it.item.id == selectedId }
                    } != null

                if (!hasSelected) {
                    // The list is non-empty in this branch, so index 0 exists; the first library
                    // is marked and becomes the selection.
                    newList[0] = newList[0].copy(isSelected = true)
                    _selectedLibrary.value = newList[0].item
                }
                _bgmTopLibraryList.value = newList
            } else {
                // With no stored libraries, the three built-in ones are built, saved, and the main
                // one is selected.
                val mainLibrary = bgmRepository.mainBgmLibrary()
                val favoritesLibrary = bgmRepository.favoritesLibrary()
                val addLibrary = bgmRepository.addLibrary()
                val libraryList = mutableListOf(mainLibrary, favoritesLibrary, addLibrary)

                bgmRepository.upsertLibrary(mainLibrary)
                bgmRepository.upsertLibrary(favoritesLibrary)
                bgmRepository.upsertLibrary(addLibrary)

                // The selected flag is matched by createDate rather than id, so any library
                // sharing the main library's createDate is also marked.
                _bgmTopLibraryList.value = libraryList.map { item ->
                    SelectableItem(
                        item,
                        item.createDate == mainLibrary.createDate
                    )
                }
                _selectedLibrary.value = mainLibrary
            }
        }
    }

    fun getFavoritesLibrary() = bgmRepository.favoritesLibrary()

    fun getBgmInfoList(libraryId: Long) {
        viewModelScope.launch {
            val list = bgmRepository.getBgmInfoListByLibraryId(libraryId)
            _libraryBgmList.value = list.map { item ->
                SelectableItem<BgmInfo>(item, false)
            }
        }
    }

    /**
     * Declared after getBgmInfoList, but property initializers run during construction, before any
     * method can be called.
     */
    private val _libraryBgmList = NotNullMutableLiveData<List<SelectableItem<BgmInfo>>>(emptyList())

    fun existsInLibrary(libraryId: Long, musicId: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            callback(
                bgmRepository.existsInLibrary(
                    libraryId,
                    musicId,
                )
            )
        }
    }

    /**
     * Each read builds a new LiveData from the flow, so observers should keep the instance they
     * received.
     */
    val bgmTopLibraryList get() = _bgmTopLibraryList.asLiveData()

    val exoPlayerPlayList: LiveData<List<BgmInfo>>
        get() = _exoPlayerPlayList

    val libraryBgmList: LiveData<List<SelectableItem<BgmInfo>>>
        get() = _libraryBgmList

    fun getPlayingBGMIndex(): Int {
        // Matches the playing track by equality; with no playing track or no match it returns 0,
        // so next and previous count from the first track.
        return exoPlayerPlayList.value?.indexOfFirst { it == playingBgm.value }?.takeIf { it >= 0 }
            ?: 0
    }

    fun getNextIndex(): Int {
        // With 3 tracks and the playing one at index 2, 3 wraps to 0; from index 0,
        // getPreviousIndex turns -1 into 2.
        return getPlayingBGMIndex().plus(1).fixIndex(exoPlayerPlayList.value?.size ?: 0)
    }

    fun getPreviousIndex(): Int {
        return getPlayingBGMIndex().minus(1).fixIndex(exoPlayerPlayList.value?.size ?: 0)
    }

    // Wraps the index around the play list; an empty list always yields 0
    private fun Int.fixIndex(max: Int): Int {
        return when {
            // The callers pass at most one step past either end, so a negative value is -1 and
            // maps to the last index.
            max > 0 && this < 0 -> max - 1
            max > 0 && this < max -> this
            else -> 0
        }
    }

    fun setPlayBGM(bgm: BgmInfo) {
        val current = _playingBgm.value

        // Only a different uniqueKey replaces the value, so choosing the same track again does not
        // notify playingBgm observers.
        if (current != null) {
            if (current.uniqueKey != bgm.uniqueKey) {
                _playingBgm.value = bgm
            }
        } else {
            _playingBgm.value = bgm
        }
    }

    val playingBgm: LiveData<BgmInfo> get() = _playingBgm

    fun validateBeforePlay(bgm: BgmInfo) {
        viewModelScope.launch {
            bgmRepository.validateBeforePlay(bgm)
        }
    }

    fun setBgmPlayList(bgmList: List<BgmInfo>) {
        _exoPlayerPlayList.value = bgmList
    }

    fun addBgmPlayList(bgmList: List<BgmInfo>) {
        // Appends as is, keeping duplicates; the 500-track cap from isLimitBgmPlayList is not
        // checked here.
        _exoPlayerPlayList.value = _exoPlayerPlayList.value + bgmList
    }

    fun setShuffledPlayList(): List<BgmInfo> {
        val currentBgm = _playingBgm.value

        val shuffledList = _exoPlayerPlayList.value.toMutableList()

        // For [A, B, C, D] with C playing, the result is C followed by A, B and D in random order;
        // with no playing track in the list, the order stays unchanged.
        if (currentBgm != null && shuffledList.contains(currentBgm)) {
            shuffledList.remove(currentBgm)
            shuffledList.shuffle()

            shuffledList.add(0, currentBgm)
        }

        _exoPlayerPlayList.value = shuffledList
        return _exoPlayerPlayList.value
    }

    fun isCharacterWorkMotion(): Boolean {
        return widgetRepository.isCharacterWorkMotion()
    }

    // library
    fun selectedLibrary(libraryId: Long) {
        viewModelScope.launch {
            // The current selection is copied before being overwritten; when nothing is selected,
            // the main library counts as the prior one.
            _beforeSelectedLibrary = _selectedLibrary.value?.copy() ?: bgmRepository.mainBgmLibrary()
            _selectedLibrary.value = bgmRepository.getLibrary(libraryId)

            timber.log.Timber.d("_selectedLibrary.value _selectedLibrary.value  ${_selectedLibrary.value}   _beforeSelectedLibrary : ${_beforeSelectedLibrary}")

            // Flags are recomputed so that only items whose id equals libraryId stay selected.
            _bgmTopLibraryList.update { oldList ->
                oldList.map {
                    it.copy(isSelected = it.item.id == libraryId)
                }
            }
        }
    }

    fun selecteMainBgmLibrary() = selectedLibrary(bgmRepository.mainBgmLibrary().id)

    fun refreshBgmList(libraryId: Long) {
        viewModelScope.launch {
            // Tracks reload only when libraryId is the selected library, so changes to other
            // libraries don't replace the list on screen.
            _selectedLibrary.value?.let {
                if (libraryId == it.id) {
                    getBgmInfoList(libraryId)
                }
            }
        }
    }

    fun selectedBeforeLibrary() {
        _beforeSelectedLibrary?.let {
            // If the prior and current selections are the same library, going back would change
            // nothing, so the main library is chosen instead.
            if (it.id == _selectedLibrary.value?.id) {
                selectedLibrary(bgmRepository.mainBgmLibrary().id)
            } else {
                selectedLibrary(it.id)
            }
        }
    }

    fun isAddLibrary(save_library_id: Long): Boolean {
        return bgmRepository.addLibrary().id == save_library_id
    }

    fun isMainBgmLibrary(save_library_id: Long): Boolean {
        return bgmRepository.mainBgmLibrary().id == save_library_id
    }

    fun isFavoritesLibrary(save_library_id: Long): Boolean {
        return bgmRepository.favoritesLibrary().id == save_library_id
    }

    /**
     * Typed as nullable because it holds no value until getLibraryList or selectedLibrary sets
     * one.
     */
    val selectedLibrary get() = _selectedLibrary as LiveData<BgmLibrary?>

    fun isSelectedFavoritesLibrary(): Boolean {
        return _selectedLibrary.value?.let {
            // These returns leave the whole function; it yields false when nothing is selected.
            return bgmRepository.favoritesLibrary().id == it.id
        } ?: run {
            return false
        }
    }

    fun isLimitBgmPlayList(bgmList: List<BgmInfo>): Boolean {
        // True when appending would take the play list past 500 tracks; exactly 500 is still
        // allowed.
        return _exoPlayerPlayList.value.size + bgmList.size > 500
    }

    fun refreshFavoritesList() = refreshBgmList(bgmRepository.favoritesLibrary().id)

    fun getBGMIndex(bgm : BgmInfo): Int{
        // An equality lookup that returns -1 when the track is absent, unlike getPlayingBGMIndex,
        // which falls back to 0.
        return _exoPlayerPlayList.value.indexOf(bgm)
    }
}
