/*
 * Holds past stamp purchases; each entry reads camelCase keys or the listed snake_case alternates.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampPurchaseHistoriesResponse(val histories: List<PurchaseHistory> = emptyList()) :
    NXPStampResponseBase() {
    /**
     * Entry fields have no defaults, unlike the outer list, which is empty when histories is
     * absent.
     */
    data class PurchaseHistory(
        val price: String,
        val currency: String,
        @SerializedName(value = "productID", alternate = ["product_id"])
        val productID: String,
        @SerializedName(value = "purchaseDate", alternate = ["purchase_date"])
        val purchaseDate: Long,
        @SerializedName(value = "orderID", alternate = ["order_id"])
        val orderID: String,
        @SerializedName(value = "productName", alternate = ["product_name"])
        val productName: String,
        @SerializedName(value = "marketType", alternate = ["market_type"])
        val marketType: String
    )
}
