/*
 * Gson model of one avatar action and its frame range, all kept as strings.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class AvatarAction(
    @SerializedName("action_id")
    val id: String,
    @SerializedName("min_frame_no")
    val minFrameNo: String,
    @SerializedName("max_frame_no")
    val maxFrameNo: String
)
