/*
 * Holds one store product's details: only id is required, and every other field defaults to
 * invalid, Unknown type, empty text, zero amount, or null subscription data.
 */
package com.callalin.platform.ui.store.model

data class NUIStoreProduct(
    val id: String,
    val valid: Boolean = false,
    val type: NUIProductType = NUIProductType.Unknown,
    val localizedTitle: String = "",
    val localizedDescription: String = "",
    val localizedPrice: String = "",
    val priceAmountMicros: Long = 0L,
    val priceCurrencyCode: String = "",
    val subscriptionPeriod: NUIStorePeriod? = null,
    val subscriptionIntroductory: Map<NUIPaymentMode, NUIStoreSubscriptionOffer>? = null,
)
