package com.callalin.platform.ui.store.vendor.common

/**
 * Interface for platforms that support in-app x in-store promotions.
 */
internal interface NUIPromotionVendor {
    /**
     * Determines the promotion type applicable to a given vendor purchase.
     *
     * @param purchase The vendor-provided purchase object.
     * @return The corresponding [PromotionType] if it can be determined; otherwise, null.
     */
    fun getPromotionType(purchase : NUIVendorPurchase) : PromotionType?
}
