/*
 * Holds the fields of a widget preset request as an immutable data class that Gson serializes to
 * JSON, writing each property under the key in its SerializedName annotation rather than its
 * Kotlin name. Because of this, message is written as "texts" and presetId as "presetid".
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property except testAuth must be passed to the constructor. testAuth defaults to null, and
 * a Gson instance left at its default settings skips null fields, so the "testauth" key is then
 * missing from the JSON.
 */
data class WidgetPresetRequest(

    /** 프리셋ID */
    @SerializedName("presetid")
    val presetId: Long,

    /** 코디 ID */
    @SerializedName("codistyle")
    val codiStyle: Int,

    /** 텍스트 */
    @SerializedName("texts")
    val message: String,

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

    // Optional field
    @SerializedName("testauth")
    val testAuth: String? = null,
)
