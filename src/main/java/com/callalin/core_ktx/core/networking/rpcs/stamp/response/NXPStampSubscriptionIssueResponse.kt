/*
 * Carries an issued subscription's id, its encrypted user id and a payload. encryptedUserId also
 * accepts the key enc_user_id, while payload maps only to payload.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampSubscriptionIssueResponse(
    @SerializedName("subscriptionId", alternate = ["subscription_id"])
    var subscriptionId: String = "",
    @SerializedName("encryptedUserId", alternate = ["enc_user_id"])
    var encryptedUserId: String = "",
    var payload: String = "",
) : NXPStampResponseBase()
