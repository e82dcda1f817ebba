package com.callalin.platform.ui.store.vendor.common

import com.callalin.platform.ui.store.model.NUIProductType

/**
 * Represents an invalid in-app product.
 * This is primarily used when a product is requested that doesn't exist on the platform.
 *
 * This class holds only the product ID and provides default values for all other properties,
 * ensuring a consistent state representation for an invalid product.
 *
 * @param id The identifier of the product that could not be found.
 */
data class NUIVendorInvalidProduct(override val id: String) : NUIVendorProduct {
    /**
     * These defaults are fixed: valid is false, the type is Unknown, the text fields are empty and
     * the price is 0. Callers can detect a missing product by checking valid instead of null.
     */
    override val valid: Boolean = false
    override val type: NUIProductType = NUIProductType.Unknown
    override val localizedTitle: String = ""
    override val localizedDescription: String = ""
    override val localizedPrice: String = ""
    override val priceAmountMicros: Long = 0
    override val priceCurrencyCode: String = ""
}
