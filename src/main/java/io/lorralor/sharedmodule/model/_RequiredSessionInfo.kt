/*
 * Carries session start and end times plus required-time settings as a serializable value.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a key is absent.
 */
@Serializable
data class _RequiredSessionInfo(
    val startTime: Long = 0,
    val endTime: Long = 0,
    val sessionCheckType: String? = null,
    val requireTotalTime: String? = null,
    val requiredDailyTime: List<Map<String, String>>? = null
)
