/*
 * Serializable compensation amount that defaults to zero with no currency when fields are absent.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class InterviewCompensation(
    val currency: String? = null,
    val compensation: Float = 0f
)
