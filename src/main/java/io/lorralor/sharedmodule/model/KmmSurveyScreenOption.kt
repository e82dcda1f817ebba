/*
 * Serializable survey screen settings whose defaults give full screen, a close button and close
 * input enabled, no title bar, and zero offsets and local space sizes.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmSurveyScreenOption(
    val isShowTitleBar: Boolean = false,
    val isFullScreen: Boolean = true,
    val isShowCloseButton: Boolean = true,
    val isCloseInputEnabled: Boolean = true,
    val centerOffsetX: Int = 0,
    val centerOffsetY: Int = 0,
    val localSpaceWidth: Int = 0,
    val localSpaceHeight: Int = 0,
    val backdropColor: RGBA = RGBA(0, 0, 0, 204)
)
