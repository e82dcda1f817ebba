/*
 * Gson model for one frienduserlist entry: its frmpno number, nickname and character image
 * address.
 */
package com.callalin.tm.data.model.response.friend

import com.google.gson.annotations.SerializedName

data class FriendForMaplePcContentResponse(
    @SerializedName("frmpno") val frMpNo: Long,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("characterimageurl") val characterImageUrl: String,
)
