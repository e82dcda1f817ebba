/*
 * A product's display price, amount in micros and currency code.
 */
package kr.co.callalin.npaccount.auth.result.model

data class NXToyBillingPrice(
    val localizedPrice: String = "",
    val priceAmountMicros: Long = 0L,
    val priceCurrencyCode: String = "",
)
