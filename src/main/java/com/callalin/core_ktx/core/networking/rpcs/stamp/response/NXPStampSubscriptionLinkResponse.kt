/*
 * Returns a subscription id and the user id it was linked to, each readable from camelCase or
 * snake_case keys.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.google.gson.annotations.SerializedName

data class NXPStampSubscriptionLinkResponse(
    @SerializedName("subscriptionId", alternate = ["subscription_id"])
    var subscriptionId: String = "",
    @SerializedName("userId", alternate = ["user_id"])
    var userId: String = "",
) : NXPStampResponseBase()
