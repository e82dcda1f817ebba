package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * 기본 헤더 필드를 포함한 요청 바디
 */
data class CommonRequest(
    @SerializedName("bias") val bias: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("adidoridfa") val adidoridfa: String,
    @SerializedName("appsetidoridfv") val appsetidoridfv: String,
    @SerializedName("npacode") val npacode: String,
    @SerializedName("ngsmtoken") val ngsmtoken: String,
    @SerializedName("ngsmversion") val ngsmVersion: Int = 4,
    @SerializedName("device") val device: Device,
    @SerializedName("market") val market: Int,
    @SerializedName("toycountrycode") val toycountrycode: String, // country
    @SerializedName("language") val language: String, // 언어 정보
    @SerializedName("accessid") val accessId: String,  // access id
    @SerializedName("secretkey") val secretKey: String, // secret key
    @SerializedName("firstcontact") val firstContact: Boolean,
    @SerializedName("testauth") val testAuth: String? = null,
)
