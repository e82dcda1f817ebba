/*
 * Adapts a ProductDetail from the gaa IAP SDK to NUIVendorProduct, copying its fields once at
 * construction; validity is fixed at true and the description is left empty.
 */
package com.callalin.platform.ui.store.vendor.one

import com.gaa.sdk.iap.ProductDetail
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct

data class NUIOneStoreProduct(
    val original: ProductDetail

): NUIVendorProduct {
    override val id: String = original.productId
    override val valid: Boolean = true
    override val localizedTitle: String = original.title
    override val localizedDescription: String = ""
    /**
     * KRW prices get a won-sign prefix, so "1000" shows as "￦1000"; other currencies show the code
     * and then the price, like "USD 1.99".
     */
    override val localizedPrice: String =
        if (original.priceCurrencyCode == "KRW") {
            "￦${original.price}"
        } else {
            "${original.priceCurrencyCode} ${original.price}"
        }
    override val priceAmountMicros: Long = original.priceAmountMicros.toLong()
    override val priceCurrencyCode: String = original.priceCurrencyCode
    /**
     * Only "subscription" maps to AutoRenewable; every other type string, unknown ones included,
     * is treated as Consumable.
     */
    override val type: NUIProductType
        get() = when(original.type) {
            "subscription" ->  NUIProductType.AutoRenewable
            else -> NUIProductType.Consumable
        }
}
