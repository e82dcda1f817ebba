/*
 * Gson maps the JSON keys friendseqid, relationtype and frno onto these three Long values.
 */
package com.callalin.tm.data.model.response.friend.block

import com.google.gson.annotations.SerializedName

data class FriendBlockAddResponse(
    @SerializedName("friendseqid")  val friendseqid: Long,
    @SerializedName("relationtype") val relationtype: Long,
    @SerializedName("frno")         val frno: Long
)
