/*
 * Playback states shown by the player UI: playing, paused or loading.
 */
package com.callalin.tm.data.manager

enum class DisplayState {
    PLAYING,
    PAUSED,
    LOADING,
}
