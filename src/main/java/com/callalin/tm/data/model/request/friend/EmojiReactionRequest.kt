package com.callalin.tm.data.model.request.friend

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

/**
 * 이모지 반응 요청
 */
data class EmojiReactionRequest(
    @SerializedName("ownerpublicid")
    val ownerPublicId: String,
    @SerializedName("historyno")
    val historyNo: Long,
    @SerializedName("commentid")
    val commentId: Long,
    @SerializedName("contentid")
    val contentId: Int,
    @SerializedName("bias")
    val bias: Int,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("adidoridfa")
    val adidoridfa: String,                // 광고 ID
    @SerializedName("appsetidoridfv")
    val appsetidoridfv: String,            // Appsetid 값
    @SerializedName("npacode")
    val npacode: String,
    @SerializedName("ngsmtoken")
    val ngsmtoken: String,
    @SerializedName("ngsmversion")
    val ngsmVersion: Int,
    @SerializedName("device")
    val device: Device,
    @SerializedName("market")
    val market: Int,
    @SerializedName("toycountrycode")
    val toycountrycode: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("accessid")
    val accessId: String,
    @SerializedName("secretkey")
    val secretKey: String,
    @SerializedName("firstcontact")
    val firstContact: Boolean,
    @SerializedName("testauth")
    val testAuth: String? = null,
)
