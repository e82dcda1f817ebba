/*
 * Gson-mapped JSON item that pairs a part string with an item id and an optional visible flag.
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

data class ImageCodeRequestItem(
    @SerializedName("part") val part: String,
    @SerializedName("itemid") val itemId: Int,
    @SerializedName("visible") val isVisible: Boolean? = null
)
