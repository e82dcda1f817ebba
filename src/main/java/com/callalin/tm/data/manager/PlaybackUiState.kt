/*
 * Immutable snapshot of player progress, display state and repeat or random modes. The defaults
 * describe a paused, zero-length track.
 */
package com.callalin.tm.data.manager

data class PlaybackUiState(
    val duration: Long = 0,
    val position: Long = 0,
    val bufferedPosition: Long = 0,
    val displayState: DisplayState = DisplayState.PAUSED,
    val isRepeatPlayMode: Boolean = false,
    val isRandomPlayMode: Boolean = false,
)
