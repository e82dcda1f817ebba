/*
 * Gson model of a friend refresh reply that splits results into refreshed friends and failures,
 * each failure a RefreshFriendFailResponse.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.response.friend.FriendUserResponse

data class RefreshFriendResponse(
    @SerializedName("friends")
    val friends: List<FriendUserResponse>,
    @SerializedName("fails")
    val fails: List<RefreshFriendFailResponse>
)
