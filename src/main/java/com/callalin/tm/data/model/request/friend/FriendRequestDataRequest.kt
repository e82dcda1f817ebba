/*
 * One entry of the list that FriendRequest.setRequestData encodes into its requestdata JSON
 * string.
 */
package com.callalin.tm.data.model.request.friend

import com.google.gson.annotations.SerializedName

data class FriendRequestDataRequest(
    @SerializedName("source_val") val sourceVal: String,
    @SerializedName("name") val name: String,
    @SerializedName("blah") val blah: Any? = null
)
