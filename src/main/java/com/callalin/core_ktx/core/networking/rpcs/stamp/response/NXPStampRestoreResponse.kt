/*
 * Models a restore reply as a list of restored transactions. Each transaction carries its stamp id
 * and token, a status code, two payload strings and the products it covered. Named fields accept
 * either camelCase or snake_case keys, and keys missing from the reply keep their empty defaults.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampRestoreResponse(
    @SerializedName("restoreStamps", alternate = ["restore_stamps"])
    var restoreStamps: List<RestoreTransaction> = emptyList(),
) : NXPStampResponseBase() {
    /**
     * The products list has no SerializedName, so it is filled only from the key products.
     */
    data class RestoreTransaction(
        var products: List<RestoreProduct> = emptyList(),
        @SerializedName("txStatus", alternate = ["tx_status"])
        var txStatus: Int = 0,
        @SerializedName("stampId", alternate = ["stamp_id"])
        var stampId: String = "",
        @SerializedName("stampToken", alternate = ["stamp_token"])
        var stampToken: String = "",
        @SerializedName("servicePayload", alternate = ["service_payload"])
        var servicePayload: String = "",
        @SerializedName("stampPayload", alternate = ["stamp_payload"])
        var stampPayload: String = "",
    )

    /**
     * The quantity is read only from the key quantity and stays 0 when absent.
     */
    data class RestoreProduct(
        @SerializedName("productId", alternate = ["product_id"])
        var productId: String = "",
        var quantity: Int = 0,
    )
}
