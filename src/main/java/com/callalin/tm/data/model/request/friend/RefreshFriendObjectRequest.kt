/*
 * Gson body whose fields serialize under keys frno, source and widgetid, the first two as numbers.
 */
package com.callalin.tm.data.model.request.friend

import com.google.gson.annotations.SerializedName

data class RefreshFriendObjectRequest(
    @SerializedName("frno") val friendNo: Long,
    @SerializedName("source") val source: Long,
    @SerializedName("widgetid") val widgetid: String
)
