package kr.co.callalin.npaccount.auth.result.model

/**
 * An introductory offer: its period, how many cycles it lasts and its price (none for a free
 * trial).
 */
data class NXToyBillingDiscount(
    val period: NXToyBillingPeriod = NXToyBillingPeriod(),
    val cycles: Int = 0,
    val price: NXToyBillingPrice? = null,
)
