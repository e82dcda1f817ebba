/*
 * Serializable action options: offset and duration are required, while forceRecording and
 * screenOption take defaults when absent.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmCommandActionOption(
    val offset: Long,
    val duration: Long,
    val forceRecording: Boolean = false,
    val screenOption: KmmSurveyScreenOption = KmmSurveyScreenOption()
)
