/*
 * Reports a stamp's transaction status as a raw integer code, which stays 0 when the reply omits
 * it.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampStatusResponse(
    @SerializedName("stampId", alternate = ["stamp_id"])
    var stampId: String = "",
    @SerializedName("txStatus", alternate = ["tx_status"])
    var txStatus: Int = 0,
) : NXPStampResponseBase()
