/*
 * Pairs an item code with whether it may be bought, false until set.
 */
package kr.co.callalin.npaccount.auth.result.model

/**
 * Whether the item with this code may be bought now.
 */
class NXToyBillingStoreItem {
    var itemCode: String = ""
    var isPurchasable: Boolean = false
}
