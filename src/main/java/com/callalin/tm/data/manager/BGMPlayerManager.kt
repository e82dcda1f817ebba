/*
 * Acts as a process-wide bridge between the player held by BGMService and the UI: the service
 * pushes player state in through updateFromPlayer, and screens collect uiState and bgmInfo.
 * startTicker polls the player every 500 ms so the position advances between events, and
 * stopTicker ends the polling. ignoreUpdatesTemporarily and resumeUpdates bracket a play-list
 * change so stale state is not published.
 */
package com.callalin.tm.data.manager

import androidx.media3.common.Player
import com.callalin.tm.data.model.bgm.BgmInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shares the state of BGMService's player with the screens: the playing track (the BgmInfo tag of
 * the current media item) and the playback state, refreshed on player events and by a ticker while
 * the service runs.
 */
object BGMPlayerManager {
    private const val TICK_INTERVAL_MS = 500L
    private const val IGNORE_TIMEOUT_MS = 1500L

    private val _uiState = MutableStateFlow(PlaybackUiState())
    val uiState: StateFlow<PlaybackUiState> = _uiState.asStateFlow()

    private val _bgmInfo = MutableStateFlow<BgmInfo?>(null)
    val bgmInfo: StateFlow<BgmInfo?> = _bgmInfo.asStateFlow()

    /**
     * Main dispatcher, so the ticker reads the player on the main thread; SupervisorJob keeps one
     * failed ticker from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var tickerJob: Job? = null

    // While set, player updates are not published (a new play list is being started, so the
    // old player state would flash on screen). Cleared by resumeUpdates or after the timeout.
    @Volatile
    private var ignoreUntil = 0L

    fun updateFromPlayer(player: Player) {
        // Ticker updates are dropped too; e.g. ignoreUpdatesTemporarily at time T mutes everything
        // until T + 1500 ms, unless resumeUpdates clears it sooner.
        if (System.currentTimeMillis() < ignoreUntil) return

        val displayState = when {
            player.playbackState == Player.STATE_BUFFERING -> DisplayState.LOADING
            player.isPlaying -> DisplayState.PLAYING
            else -> DisplayState.PAUSED
        }
        // Unknown times come from the player as negative constants and are shown as 0; copy keeps
        // isRandomPlayMode, which only updateRandomPlayMode sets.
        _uiState.value = _uiState.value.copy(
            duration = player.duration.coerceAtLeast(0L),
            position = player.currentPosition.coerceAtLeast(0L),
            bufferedPosition = player.bufferedPosition.coerceAtLeast(0L),
            displayState = displayState,
            isRepeatPlayMode = player.repeatMode == Player.REPEAT_MODE_ONE,
        )
        val current = player.currentMediaItem?.localConfiguration?.tag as? BgmInfo
        // An item without a BgmInfo tag leaves the last track in place; the comparison uses
        // data-class equality, uniqueKey included.
        if (current != null && current != _bgmInfo.value) {
            _bgmInfo.value = current
        }
    }

    fun updateRandomPlayMode(isRandomPlayMode: Boolean) {
        _uiState.value = _uiState.value.copy(isRandomPlayMode = isRandomPlayMode)
    }

    fun ignoreUpdatesTemporarily() {
        ignoreUntil = System.currentTimeMillis() + IGNORE_TIMEOUT_MS
    }

    fun resumeUpdates() {
        ignoreUntil = 0L
    }

    /**
     * Publishes the position while the player runs; one ticker at a time.
     */
    fun startTicker(player: Player) {
        // Cancelling first keeps a single polling loop even when startTicker is called again.
        tickerJob?.cancel()
        tickerJob = scope.launch {
            while (isActive) {
                updateFromPlayer(player)
                delay(TICK_INTERVAL_MS)
            }
        }
    }

    fun stopTicker() {
        tickerJob?.cancel()
        tickerJob = null
    }
}
