/*
 * Immutable, serializable snapshot of a project's status, built around a required progress value.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * When decoding, fields other than progress may be missing and then take their defaults.
 */
@Serializable
data class ProjectStatusObject(
    val accumulatedDuration: Long = 0,
    val colorCode: Int = -1,
    val statusStringObject: StatusStringObject? = null,
    val unlockedSurvey: List<String>? = null,
    val progress: ProjectProgress,
)
