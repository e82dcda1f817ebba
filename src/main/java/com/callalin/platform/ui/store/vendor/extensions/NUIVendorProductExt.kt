package com.callalin.platform.ui.store.vendor.extensions

import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorSubscriptionProduct

/**
 * Converts a [com.callalin.platform.ui.store.vendor.common.NUIVendorProduct] instance from the vendor layer
 * into a unified [NUIStoreProduct] used in the public store model.
 *
 * If the product implements [NUIVendorSubscriptionProduct], the returned [NUIStoreProduct] will include
 * additional subscription-related metadata such as the subscription period and introductory offers.
 *
 * @receiver [com.callalin.platform.ui.store.vendor.common.NUIVendorProduct] Vendor-provided product model (e.g., Google)
 * @return [NUIStoreProduct] Public, unified product representation
 */
internal fun NUIVendorProduct.toStoreProduct(): NUIStoreProduct {
    // The smart cast exposes the subscription fields only for products that also implement
    // NUIVendorSubscriptionProduct, and either field may still be null.
    return if (this is NUIVendorSubscriptionProduct) {
        NUIStoreProduct(
            id = id,
            valid = valid,
            type = type,
            localizedTitle = localizedTitle,
            localizedDescription = localizedDescription,
            localizedPrice = localizedPrice,
            priceAmountMicros = priceAmountMicros,
            priceCurrencyCode = priceCurrencyCode,
            subscriptionPeriod = subscriptionPeriod,
            subscriptionIntroductory = subscriptionIntroductory
        )
    } else {
        // Products that are not subscriptions leave trialPeriod and introductoryOffer unset, so
        // those fields take NUIStoreProduct's defaults.
        NUIStoreProduct(
            id = id,
            valid = valid,
            type = type,
            localizedTitle = localizedTitle,
            localizedDescription = localizedDescription,
            localizedPrice = localizedPrice,
            priceAmountMicros = priceAmountMicros,
            priceCurrencyCode = priceCurrencyCode
        )
    }
}
