/*
 * Holds a stamp purchase reply, with the stamp id and token read by Gson from camelCase or
 * snake_case keys.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampPurchaseResponse(
    @SerializedName("stampId", alternate = ["stamp_id"])
    var stampId: String = "",
    @SerializedName("stampToken", alternate = ["stamp_token"])
    var stampToken: String = "",
) : NXPStampResponseBase()
