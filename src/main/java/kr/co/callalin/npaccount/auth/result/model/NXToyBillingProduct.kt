/*
 * Holds one store product; unset fields keep their defaults, so an unfilled product reads as an
 * invalid one of type "unknown".
 */
package kr.co.callalin.npaccount.auth.result.model

/**
 * A store product. type is "inapp", "subscription" or "unknown"; valid is 1 for a product the
 * store can sell and 0 otherwise.
 */
class NXToyBillingProduct {
    var type: String = "unknown"
    var valid: Int = 0
    var productId: String = ""
    var localizedTitle: String = ""
    var localizedDescription: String = ""
    var localizedPrice: String = ""
    /**
     * Millionths of the currency unit: 1990000 means 1.99 in priceCurrencyCode.
     */
    var priceAmountMicros: Long = 0L
    var priceCurrencyCode: String = ""
    var subscriptionPeriod: NXToyBillingPeriod? = null
    var subscriptionIntroductory: NXToyBillingSubscriptionIntroductory? = null
}
