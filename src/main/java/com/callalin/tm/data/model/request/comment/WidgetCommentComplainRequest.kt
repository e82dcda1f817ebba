package com.callalin.tm.data.model.request.comment

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

/**
 * 신고 API
 * @property commentid 댓글 ID
 * @property complain 신고사유
 * @property uuid UUID
 * @property adidoridfa AdIDorIDFA
 * @property appsetidoridfv AppSetIDorIDFV
 * @property ngsmVersion NGSM 버전
 * @property accessId AccessId
 * @property secretKey SecretKey
 * @property firstContact FirstContact
 */
data class WidgetCommentComplainRequest (
    @SerializedName("ownerpublicid")
    val ownerPublicId: String,
    @SerializedName("historyno")
    val historyNo: Long,
    @SerializedName("commentid")
    val commentid: Long,
    @SerializedName("complain")
    val complain: Long,
    @SerializedName("bias")
    val bias: Int,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("adidoridfa")
    val adidoridfa: String,
    @SerializedName("appsetidoridfv")
    val appsetidoridfv: String,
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
