/*
 * Serializable USD and KRW earnings totals, each defaulting to zero.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class TotalEarnings(
    val usd: Float = 0f,
    val krw: Float = 0f,
)
