/*
 * Gson wrapper that maps the frienduserlist JSON array to a list of entries.
 */
package com.callalin.tm.data.model.response.friend

import com.google.gson.annotations.SerializedName

data class FriendForMaplePcResponse(
    @SerializedName("frienduserlist") val friendUserList: List<FriendForMaplePcContentResponse>,
)
