/*
 * Holds the cart created by init; Gson accepts the id as "cartId" or "cart_id".
 */
package com.callalin.core_ktx.core.networking.rpcs.incart.response

import com.google.gson.annotations.SerializedName

internal data class NXPInitCartResponse(
    @SerializedName(value = "cartId", alternate = ["cart_id"])
    val cartId: String = "",

    val status: String = ""
): NXPIncartResponseBase()
