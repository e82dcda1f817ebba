/*
 * Serializable recording with optional type and survey question, both defaulting to null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmRecording (
    val type: String? = null,
    val surveyQuestion: SurveyQuestion? =null,
): TimedRecord()
