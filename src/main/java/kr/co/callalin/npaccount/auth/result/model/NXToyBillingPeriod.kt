package kr.co.callalin.npaccount.auth.result.model

/**
 * A subscription period, for example 1 and "Month". unit is the store's period unit name.
 */
data class NXToyBillingPeriod(
    val numberOfPeriods: Int = 0,
    val unit: String = "",
)
