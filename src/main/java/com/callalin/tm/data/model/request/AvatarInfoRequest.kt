package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

/**
 *
 * Request-payload to get Informations about the Avatar image.
 */
data class AvatarInfoRequest(
    @SerializedName("image_url")
    val imageUrl : String,
    @SerializedName("width")
    val width : String = "",
    @SerializedName("height")
    val height : String = "",
    @SerializedName("avatar_bottom_x")
    val avatarBottomX : String = "",
    @SerializedName("avatar_bottom_y")
    val avatarBottomY : String = ""
)
