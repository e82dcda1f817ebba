/*
 * Holds an issued stamp's id, encrypted user id and payload, each defaulting to an empty string.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampIssueResponse(
    @SerializedName(value = "stampId", alternate = ["stamp_id"])
    var stampId: String = "",
    @SerializedName(value = "encryptedUserId", alternate = ["enc_user_id"])
    var encryptedUserId: String = "",
    var payload: String = ""
) : NXPStampResponseBase()
