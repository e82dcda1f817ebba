/*
 * Wraps a Play Billing ProductDetails as a vendor product. It copies the id, name and description
 * at construction, and reads the price fields from the product's one-time purchase offer.
 */
package com.callalin.platform.ui.store.vendor.google

import com.android.billingclient.api.ProductDetails
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct

data class NUIGoogleStoreProduct(val original: ProductDetails): NUIVendorProduct {
    private val oneTimePurchaseOfferDetails = original.oneTimePurchaseOfferDetails
    override val id: String = original.productId
    override val valid: Boolean = true
    override val type: NUIProductType = NUIProductType.Consumable
    override val localizedTitle: String = original.name
    override val localizedDescription: String = original.description
    /**
     * When the product has no one-time purchase offer, the price string and currency code fall
     * back to empty and the micros to 0.
     */
    override val localizedPrice: String = oneTimePurchaseOfferDetails?.formattedPrice ?: ""
    override val priceAmountMicros: Long = oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
    override val priceCurrencyCode: String = oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
}
