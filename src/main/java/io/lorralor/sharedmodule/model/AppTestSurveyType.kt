/*
 * Defines three survey kinds, including an explicit none, each serialized under its lowercase
 * SerialName string.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppTestSurveyType {
    @SerialName("none") NONE,
    @SerialName("normal") NORMAL,
    @SerialName("prompt") PROMPT
}
