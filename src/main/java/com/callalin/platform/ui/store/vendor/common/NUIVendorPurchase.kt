package com.callalin.platform.ui.store.vendor.common

import com.callalin.platform.ui.store.model.NUIProductType

/**
 * A platform-agnostic interface representing a completed purchase transaction from an in-app purchase vendor.
 *
 * This interface abstracts the purchase details from various app store vendors (like Google Play),
 * providing a standardized way to access crucial information such as the product ID and transaction token.
 * It is used for post-purchase fulfillment, acknowledgement, and consumption.
 *
 * Implementations of this interface will wrap the native purchase object from the
 * specific vendor's SDK (e.g., `Purchase` from Google's Billing Library).
 */
interface NUIVendorPurchase {
    /**
     * In the Google implementation, productId is the first listed product, purchaseData is
     * Base64-encoded JSON, and restoreToken may be an empty string.
     */
    val productId : String
    val purchaseData: String
    val vendorToken : String
    val restoreToken : String
    val quantity : Int
    val productType: NUIProductType
}
