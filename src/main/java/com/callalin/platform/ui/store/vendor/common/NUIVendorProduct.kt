package com.callalin.platform.ui.store.vendor.common

import com.callalin.platform.ui.store.model.NUIProductType

/**
 * A platform-agnostic interface representing a purchasable product from an in-app purchase vendor.
 *
 * This interface abstracts away the differences between product objects from various app store
 * vendors (like Google Play's `ProductDetails` or others), providing a unified way to access
 * essential product information such as its ID, pricing, and description.
 *
 * Implementations of this interface will wrap the native product object from the
 * specific vendor's SDK.
 */
interface NUIVendorProduct {
    /**
     * The unique identifier of the product as configured in the developer console
     * of the specific store vendor. This ID is used to request the product and initiate a purchase.
     */
    val id: String

    /**
     * A flag indicating whether the product is currently valid and purchasable.
     * This can be false if the product is not found in the vendor's catalog or is otherwise disabled.
     */
    val valid: Boolean

    /**
     * The [NUIProductType] of the product (e.g., Consumable, AutoRenewable).
     * This informs the purchase flow logic, such as whether the purchase needs to be consumed.
     */
    val type: NUIProductType

    /**
     * The product's title, localized for the user's current device language and region.
     */
    val localizedTitle: String

    /**
     * A detailed description of the product, localized for the user.
     */
    val localizedDescription: String

    /**
     * The price of the product formatted as a string with the local currency symbol,
     * a format suitable for displaying directly to the user (e.g., "$4.99", "₩5,500").
     */
    val localizedPrice: String

    /**
     * The price of the product in the smallest unit of the currency (e.g., 1/1,000,000 of a
     * currency unit). This provides a precise numerical value for calculations.
     * Example: $4.99 would be `4990000`.
     */
    val priceAmountMicros: Long

    /**
     * The three-letter ISO 4217 currency code (e.g., "USD", "KRW") for the product's price.
     */
    val priceCurrencyCode : String
}
