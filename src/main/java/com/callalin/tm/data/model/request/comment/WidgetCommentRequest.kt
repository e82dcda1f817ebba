/*
 * Defines a request body that pairs a comment for an owner and history number with device, market,
 * locale, identifier and token fields. Gson's SerializedName annotations map each field to a
 * lowercase JSON key.
 */
package com.callalin.tm.data.model.request.comment

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.comment.CommentData
import com.callalin.tm.data.model.request.Device

/**
 * Only comment and testAuth are nullable and default to null, so callers can leave them out. Every
 * other field must be supplied, and the JSON keys come from the annotations rather than the Kotlin
 * property names.
 */
data class WidgetCommentRequest(
    @SerializedName("ownerpublicid") val ownerPublicId: String,
    @SerializedName("historyno") val historyNo: Long,
    @SerializedName("comment") val comment: CommentData? = null,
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
    @SerializedName("testauth") val testAuth: String? = null,
)
