package com.callalin.platform.ui.store.vendor.common

import android.app.Activity

/**
 * Interface that abstracts subscription-related operations such as query,
 * acknowledgement, and opening management UIs for a platform.
 */
interface NUISubscriptionVendor {
    /**
     * Fetches the current list of active subscriptions from the platform.
     *
     * @return A [Result] wrapping a list of [NUIVendorPurchase] if successful.
     */
    suspend fun querySubscriptions(): Result<List<NUIVendorPurchase>>

    /**
     * Acknowledges a subscription purchase with the given token.
     *
     * @param acknowledgeToken The token required to acknowledge the purchase.
     * @return A [Result] indicating success or failure.
     */
    suspend fun acknowledgePurchase(acknowledgeToken: String): Result<Unit>

    /**
     * Opens the platform-specific subscription management screen.
     *
     * @param activity The current [Activity] context.
     * @param productId The product ID of the subscription to manage, or null to show all.
     */
    fun openSubscriptionManagement(activity: Activity, productId: String?)

    /**
     * Opens the platform-specific payment method management screen.
     *
     * @param activity The current [Activity] context.
     */
    fun openPaymentMethodsManagement(activity: Activity)
}
