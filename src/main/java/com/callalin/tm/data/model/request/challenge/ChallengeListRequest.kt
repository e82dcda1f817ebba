/*
 * Holds a challenge list request body for Gson, carrying the same keyed fields as the join request
 * minus joincode, with reqtype, lasttodoid, widgetid and pagesize added ahead of them.
 */
package com.callalin.tm.data.model.request.challenge

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

/**
 * widgetid and testAuth default to null and may be left out; all other properties must be given.
 * As a data class, copy() can swap one value, such as lastToDoId, and keep the rest.
 */
data class ChallengeListRequest(
    // 요청에 사용되는 파라미터 필드
    @SerializedName("reqtype") val reqType: Int,
    @SerializedName("lasttodoid") val lastToDoId: Int,
    @SerializedName("widgetid") val widgetid: String? = null,
    @SerializedName("pagesize") val pageSize: Int,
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
