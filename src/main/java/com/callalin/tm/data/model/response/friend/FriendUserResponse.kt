/*
 * Gson model for one frienduserlist entry in FriendResponse, mapping frno to friendNo and
 * displaytext to friendName.
 */
package com.callalin.tm.data.model.response.friend

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.CodiItem

/**
 * Only codiInfo and isblockuser are nullable types; renaming a property leaves its JSON key
 * unchanged because each key comes from SerializedName.
 */
data class FriendUserResponse(
    @SerializedName("frno") val friendNo: Long,
    @SerializedName("seqid") val seqid: Long,
    @SerializedName("sourcetype") val sourceType: Int,
    @SerializedName("relationtype") val relationType: Int,
    @SerializedName("displaytext") val friendName: String,
    @SerializedName("publicid") val publicid: String,
    @SerializedName("themenick") val themenick: String,
    @SerializedName("complain") val complain: Long,
    @SerializedName("roompublic") val roompublic: Long,
    @SerializedName("codiinfo") val codiInfo: CodiItem?,
    @SerializedName("isblockuser") val isblockuser: Boolean? = null,
)
