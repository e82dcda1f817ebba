/*
 * Holds the subscription list parsed from a stamp response, with one entry per subscription
 * transaction. Every field has a default, so Gson keeps empty strings, zero or an empty list for
 * absent keys. Each annotated field accepts either camelCase or snake_case JSON keys.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampSubscriptionsResponse(
    var subscriptions: List<SubscriptionTransaction> = emptyList()
) : NXPStampResponseBase() {
    /**
     * Only the key "state" fills state, since it has no alternate name; the date fields are
     * strings, except cancelDateMs, which is an Int.
     */
    data class SubscriptionTransaction(
        @SerializedName(value = "subscriptionKey", alternate = ["subscription_key"])
        var subscriptionKey: String = "",
        @SerializedName(value = "productId", alternate = ["product_id"])
        var productId: String = "",
        @SerializedName(value = "purchaseDateMs", alternate = ["purchase_date_ms"])
        var purchaseDateMs: String = "",
        @SerializedName(value = "userId", alternate = ["user_id"])
        var userId: String = "",
        var state: String = "",
        @SerializedName(value = "expireDateMs", alternate = ["expire_date_ms"])
        var expireDateMs: String = "",
        @SerializedName(value = "cancelDateMs", alternate = ["cancel_date_ms"])
        var cancelDateMs: Int = 0,
        @SerializedName(value = "servicePayload", alternate = ["service_payload"])
        var servicePayload: String = "",
    )
}
