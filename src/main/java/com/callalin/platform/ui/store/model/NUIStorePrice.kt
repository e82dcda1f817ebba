package com.callalin.platform.ui.store.model

/**
 * Groups the display string, amount and currency code of one price; as a data class, equality
 * compares all three fields.
 */
data class NUIStorePrice(
    /** 현지화 가격 */
    val localizedPrice: String,
    /** 금액 */
    val priceAmountMicros: Long,
    /** 통화 코드 */
    val priceCurrencyCode: String,
)
