/*
 * Lists the command action kinds; serialization uses each SerialName, not the constant name.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KmmCommandActionType {
    @SerialName("screenCapture")
    SCREEN_CAPTURE,

    @SerialName("survey")
    SURVEY,

    /**
     * The wire name is recordingStart, not recording.
     */
    @SerialName("recordingStart")
    RECORDING,

    @SerialName("alwaysOnRecording")
    ALWAYS_ON_RECORDING
}
