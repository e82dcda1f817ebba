package com.callalin.platform.ui.store.vendor.common

import android.app.Activity
import android.content.Context
import com.callalin.platform.ui.store.Disposable

/**
 * Interface that abstracts platform-specific IAP (In-App Purchase) operations.
 *
 * This interface is designed to allow the application to interact with different app store
 * vendors (like Google Play Billing) in a unified way.
 * Implementations of this interface will handle the actual communication and logic
 * for a specific platform.
 */
interface NUIVendor : Disposable {
    /**
     * Each implementation answers both readiness checks on its own, so callers should not assume
     * one is the exact negation of the other without checking that implementation.
     */
    fun isReadyVendor() : Boolean
    fun isNotReadyVendor() : Boolean

    /**
     * A unique name identifying the specific in-app purchase vendor or platform.
     */
    val name: String

    /**
     * These return a plain String, not a Result or nullable type, so an implementation cannot
     * signal absence or failure and must always hand back some string.
     */
    val marketType: String
    val countryCode: String
    val internalInfo: String

    /**
     * Initializes the underlying billing client or service for the vendor.
     * This method should be called before any other billing operation is attempted.
     *
     * @param context The application context, which may be required by the vendor's SDK.
     * @return A [Result] indicating the success or failure of the initialization.
     */
    suspend fun initialize(context: Context): Result<Unit>

    /**
     * The main entry point to start a purchase flow for a product.
     *
     * @param activity The current [Activity] from which the purchase flow is launched.
     * @param productId The unique identifier of the product to be purchased.
     * @param quantity The quantity to purchase.
     * @param payload Optional payload attached to the purchase.
     * @param encryptedUserId Optional encrypted identifier of the purchasing user.
     * @return A [Result] containing the [NUIVendorPurchase] object upon successful purchase,
     *         or an exception on failure (e.g., user canceled, service unavailable).
     */
    suspend fun purchaseProduct(activity: Activity, productId: String, quantity: Int, payload: String?, encryptedUserId: String?): Result<NUIVendorPurchase>

    /**
     * Fetches the details for a list of products from the platform.
     *
     * @param productIds A list of product IDs to query.
     * @return A [Result] containing a list of [NUIVendorProduct] with their details,
     *         such as price and title, or an exception on failure.
     */
    suspend fun requestProducts(productIds: List<String>): Result<List<NUIVendorProduct>>

    /**
     * Queries the platform for all relevant purchases (both in-app and subscriptions).
     * This is the primary method for restoring transactions on app launch.
     *
     * @return A [Result] containing a list of [NUIVendorPurchase], which may be empty.
     */
    suspend fun queryPurchases(): Result<List<NUIVendorPurchase>>

    /**
     * Validates if a product is currently purchasable by querying for its details.
     *
     * @param productId The ID of the product to check.
     * @return A [Result] containing the [NUIVendorProduct] if it's valid, 
     *         or an exception if it's not found or an error occurs.
     */
    suspend fun checkPurchasableProduct(productId: String): Result<NUIVendorProduct>

    /**
     * Signals to the platform that a purchase has been successfully processed and fulfilled
     * by the server (crucially for consumable products).
     *
     * @param consumeToken The token required to consume the purchase.
     * @return A [Result] indicating success or failure.
     */
    suspend fun consumePurchase(consumeToken: String): Result<Unit>
}
