/*
 * Groups upcoming credit totals by payout channel; any field missing during deserialization
 * becomes null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class _UpcomingCredits(
    val bank: TotalEarnings? = null,
    val other: TotalEarnings? = null,
    val paypal: TotalEarnings? = null,
    val amazon: TotalEarnings? = null,
)
