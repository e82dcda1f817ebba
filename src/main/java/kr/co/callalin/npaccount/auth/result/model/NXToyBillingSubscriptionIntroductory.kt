/*
 * Holds up to three introductory offers, one per payment mode, each an NXToyBillingDiscount.
 */
package kr.co.callalin.npaccount.auth.result.model

/**
 * The introductory offers of a subscription, one per payment mode; a mode without an offer stays
 * null.
 */
class NXToyBillingSubscriptionIntroductory {
    var payAsYouGo: NXToyBillingDiscount? = null
    var payUpFront: NXToyBillingDiscount? = null
    var freeTrial: NXToyBillingDiscount? = null
}
