/*
 * Wraps a BgmInfo with selection, playback and loading flags, all false by default.
 */
package com.callalin.tm.data.model.bgm

data class BGMItem(
    val bgmInfo: BgmInfo,
    val isSelected: Boolean = false,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
)
