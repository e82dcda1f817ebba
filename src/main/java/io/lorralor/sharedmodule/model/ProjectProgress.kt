/*
 * Holds a project's progress as a kotlinx-serializable value: text, kind and three counts.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Counts are typed as String, so they are serialized as text, not numbers.
 */
@Serializable
data class ProjectProgress(
    val text: String,
    val kind: ProjectProgressKind,
    val completedToday: String,
    val completedTotal: String,
    val required: String,
)
