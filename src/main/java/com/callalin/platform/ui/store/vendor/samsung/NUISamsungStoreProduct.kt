/*
 * Adapts a Samsung IAP ProductVo to NUIVendorProduct, copying id, title, description, price text
 * and currency once at construction and always reporting the product as valid.
 */
package com.callalin.platform.ui.store.vendor.samsung

import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct
import com.samsung.android.sdk.iap.lib.vo.ProductVo
import kotlin.math.roundToLong

/**
 *  삼성스토어 ProductVo정보
 */
data class NUISamsungStoreProduct(
    val original: ProductVo,
    val dump: String = original.dump()
) : NUIVendorProduct {
    override val id: String = original.itemId
    override val valid = true
    override val localizedTitle: String = original.itemName
    override val localizedDescription: String = original.itemDesc
    override val localizedPrice: String = original.itemPriceString
    /**
     * Rounding rather than truncating matters here: 1.99 times 1_000_000 is slightly below 1990000
     * in floating point, yet still becomes 1990000.
     */
    override val priceAmountMicros = (original.itemPrice * 1_000_000).roundToLong()
    override val priceCurrencyCode: String = original.currencyCode

    override val type: NUIProductType
        get() {
            return if (original.type == "subscription") NUIProductType.AutoRenewable else NUIProductType.Consumable
        }
}
