/*
 * Request body carrying one string, serialized by Gson as "nexonsn".
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

data class AvatarListRequest(
    @SerializedName("nexonsn")
    val nexonSn: String
)
