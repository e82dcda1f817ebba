/*
 * Gson model of one failed friend refresh: the friend number from frno and a numeric reason.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

data class RefreshFriendFailResponse(
    @SerializedName("frno")
    val friendNo: Long,
    @SerializedName("reason")
    val reason: Long
)
