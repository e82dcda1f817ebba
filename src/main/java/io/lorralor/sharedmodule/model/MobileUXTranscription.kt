/*
 * Serializable transcript with start and end times that both default to zero; @SerialName fixes
 * its serialized name.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("io.lorralor.sharedmodule.model._MobileUXTranscription")
data class _MobileUXTranscription (
    val startTime: Long = 0,
    val endTime: Long = 0,
    val transcript: String? = null
)
