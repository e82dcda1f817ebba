/*
 * Element type FriendResponse decodes from its requestdata string: source_val, name, untyped blah.
 */
package com.callalin.tm.data.model.response.friend

import com.google.gson.annotations.SerializedName

data class FriendRequestDataResponse(
    @SerializedName("source_val") val sourceVal: String,
    @SerializedName("name") val name: String,
    @SerializedName("blah") val blah: Any? = null,
)
