/*
 * Defines two test event kinds, serialized under their lowercase SerialName strings rather than
 * the constant names.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppTestEventType {
    @SerialName("bookmark") BOOKMARK,
    @SerialName("question") QUESTION
}
