/*
 * Holds a stamp product's stock count and purchase flags, each readable from its camelCase key or
 * the listed alternate.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampProductInfoResponse(
    @SerializedName(value = "availableQuantity", alternate = ["remain_quantity"])
    val availableQuantity: Int = 0,
    @SerializedName(value = "multiQuantityEnabled", alternate = ["mq"])
    val multiQuantityEnabled: Boolean = false,
    @SerializedName(value = "restricted", alternate = ["restrict"])
    val restricted: Boolean = false
) : NXPStampResponseBase()
