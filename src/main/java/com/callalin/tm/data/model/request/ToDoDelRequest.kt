package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only testAuth has a default, so every other argument must be given at construction; device is
 * written as a nested JSON object.
 */
data class ToDoDelRequest(
    @SerializedName("todoid") val toDoId: Long,
    @SerializedName("bias") val bias: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("adidoridfa") val adidoridfa: String,
    @SerializedName("appsetidoridfv") val appsetidoridfv: String,
    @SerializedName("npacode") val npacode: String,
    @SerializedName("ngsmtoken") val ngsmtoken: String,
    @SerializedName("ngsmversion") val ngsmVersion: Int,
    @SerializedName("device") val device: Device,
    @SerializedName("market") val market: Int,
    @SerializedName("toycountrycode") val toycountrycode: String,
    @SerializedName("language") val language: String,
    @SerializedName("accessid") val accessId: String,
    @SerializedName("secretkey") val secretKey: String,
    @SerializedName("firstcontact") val firstContact: Boolean,
    @SerializedName("testauth") val testAuth: String? = null
)
