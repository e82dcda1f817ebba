package com.callalin.platform.ui.store.vendor.common

/**
 * A marker interface for vendor purchases that represent a subscription.
 *
 * This interface is used to add subscription-specific information to a standard
 * [NUIVendorPurchase] object. Implementations will wrap the native purchase object
 * from the vendor's SDK and add these specific properties.
 */
interface NUIVendorSubscription {
    /**
     * The original purchase token associated with the subscription.
     * This is useful for tracking the lifecycle of a subscription, such as upgrades or downgrades.
     *
     * @return The original subscription ID or null if not applicable.
     */
    fun getOriginalId(): String?

    /**
     * Checks whether the purchase has been acknowledged.
     *
     * @return true if the purchase is acknowledged, false otherwise.
     */
    fun isAcknowledged(): Boolean

    /**
     * Checks if the subscription is set to auto-renew.
     *
     * @return true if the subscription will automatically renew at the end of its current term.
     */
    fun isAutoRenewing(): Boolean
}
