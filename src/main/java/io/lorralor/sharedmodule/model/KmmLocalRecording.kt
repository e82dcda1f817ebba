/*
 * Serializable recording details; duration and url are optional and default to null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmLocalRecording(
    val duration: Int? = null,
    val url: String? = null
)
