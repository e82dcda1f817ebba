/*
 * Backs an alarm sound picker: it loads background music items from the repository, tracks which
 * one is selected, playing or still loading, and previews the selected sound. Creating the view
 * model starts two coroutines, one that loads the list and one that reacts to finished downloads.
 * Every change is written into the item copies inside the audio list state flow, rather than kept
 * as separate state. A stored selected id is applied both when the list loads and whenever
 * initSelected is called, so the call order between the two does not matter.
 */
package com.callalin.tm.ui.viewmodel.alarm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.mapper.mapToBGMItemList
import com.callalin.tm.data.model.bgm.BGMItem
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.AlarmMediaPlayerManager
import com.callalin.tm.util.getCachedAudioFile
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlarmSoundViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bgmRepository: BGMRepository,
    authRepository: AuthRepository
) : BaseViewModel(authRepository) {
    @Inject
    lateinit var alarmMediaPlayerManager: AlarmMediaPlayerManager
    private var currentPlayingId: String? = null
    var alarmSoundVolume = 50

    private val _audioList = MutableStateFlow<List<BGMItem>>(emptyList())
    val audioList: StateFlow<List<BGMItem>> = _audioList.asStateFlow()

    private val _downloadedFlow = MutableStateFlow<BGMItem?>(null)
    val downloadedFlow = _downloadedFlow.asStateFlow()

    init {
        viewModelScope.launch { loadAudioList() }
        viewModelScope.launch {
            // Each finished download clears the loading flag only on the item whose unique key
            // matches. It is republished through downloadedFlow only if that item is the selected
            // one, so a preview that was waiting on a download can start.
            bgmRepository.downloadedFlow.collect { bgm ->
                var selectedId = 0L
                _audioList.update { list ->
                    list.map {
                        if (it.isSelected) selectedId = it.bgmInfo.uniqueKey
                        // The finished download stops loading; other loading items keep loading
                        if (it.isLoading)
                            it.copy(isLoading = it.bgmInfo.uniqueKey != bgm.uniqueKey)
                        else
                            it.copy(isLoading = false)
                    }
                }
                if (selectedId == bgm.uniqueKey)
                    _downloadedFlow.value = BGMItem(bgm)
            }
        }
    }

    private suspend fun loadAudioList() {
        // If initSelected has not run yet, selectedId is empty and the list keeps the selection
        // flags the mapper gave it.
        _audioList.value =
            bgmRepository.getBgmList().mapToBGMItemList().markSelected(selectedId)
    }

    private fun List<BGMItem>.markSelected(selectedId: String): List<BGMItem> {
        // An empty id leaves the list unchanged instead of clearing every selection flag.
        if (selectedId.isEmpty()) return this
        return map { it.copy(isSelected = it.bgmInfo.musicId == selectedId) }
    }

    private fun selectItem(item: BGMItem) {
        _audioList.update { list ->
            list.map {
                val isSelected = it.bgmInfo.musicId == item.bgmInfo.musicId
                it.copy(isSelected = isSelected)
            }
        }
    }

    val selectedBGMItem: BGMItem?
        get() = _audioList.value.find { it.isSelected }

    val selectedPosition: Int
        get() = _audioList.value.find { it.isSelected }?.let {
            _audioList.value.indexOf(it)
        } ?: 0

    private var selectedId: String = ""

    fun initSelected(id: String) {
        // Some short ids are replaced with full music ids, and any other id passes through
        // unchanged.
        val standardizedId = when (id) {
            "2" -> "1005001"
            "3" -> "1006001"
            "4" -> "1001001"
            "5" -> "1003001"
            else -> id
        }
        if (standardizedId.isEmpty()) return
        selectedId = standardizedId
        // If the list has not loaded yet, this marks nothing, but the stored id is applied when
        // loadAudioList finishes.
        _audioList.update { it.markSelected(selectedId) }
    }

    fun playItem(item: BGMItem) {
        // Playback is stopped first in both branches, so tapping the item that is already playing
        // acts as a toggle off.
        alarmMediaPlayerManager.stopSound()
        when {
            currentPlayingId == item.bgmInfo.musicId -> {
                _audioList.update { list ->
                    list.map { it.copy(isPlaying = false) }
                }
                currentPlayingId = null
            }
            else -> {
                selectItem(item)
                viewModelScope.launch {
                    val validateResult = bgmRepository.validateBeforePlay(item.bgmInfo)

                    if (validateResult.isSuccess) {
                        currentPlayingId = item.bgmInfo.musicId
                        _audioList.update { list ->
                            list.map { it.copy(isPlaying = it.bgmInfo.musicId == item.bgmInfo.musicId) }
                        }
                        val cacheFile: String? = item.bgmInfo.fileName.getCachedAudioFile(context)
                        cacheFile?.let { alarmMediaPlayerManager.previewPlaySound(it) }
                    }
                    // A failed check marks the item as loading, and the downloadedFlow collector
                    // in init clears that flag when the download arrives.
                    if (validateResult.isFailure) {
                        _audioList.update { list ->
                            list.map {
                                if (it.bgmInfo.uniqueKey == item.bgmInfo.uniqueKey)
                                    it.copy(isLoading = true)
                                else
                                    it.copy()
                            }
                        }
                    }
                }
            }
        }
    }

    fun stopSound() {
        alarmMediaPlayerManager.stopSound()
    }

    fun stopSoundListUpdate() {
        // This only resets the play state in the list and does not stop the player; stopSound does
        // that.
        currentPlayingId = ""
        _audioList.update { list ->
            list.map { it.copy(isPlaying = false) }
        }
    }
}
