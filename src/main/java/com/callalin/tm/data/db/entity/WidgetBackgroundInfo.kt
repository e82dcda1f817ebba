/*
 * One Gson-parsed background item; its id and pose arrive as strings and toEntities converts them.
 */
package com.callalin.tm.data.db.entity

import com.google.gson.annotations.SerializedName

data class WidgetBackgroundInfo(
    @SerializedName("id") val id: String, //고유 아이디
    @SerializedName("type") val type: String,
    @SerializedName("time") val time: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("pose") val pose: String?
)
