/*
 * Models a Gson request body with three leading fields, ownerPublicId, lastHistoryNo and pageSize,
 * followed by the same common fields as WidgetExtraRequest except notation.
 */
package com.callalin.tm.data.model.request.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

/**
 * JSON keys come from the annotations rather than the property names, so ngsmVersion is sent as
 * "ngsmversion" and accessId as "accessid". lastHistoryNo is a Long and is written as a JSON
 * number. Callers may leave out testAuth, since it defaults to null.
 */
data class WidgetHistoryRequest(
    // --- Parameter Khusus History ---
    @SerializedName("ownerpublicid") val ownerPublicId: String,
    @SerializedName("lasthistoryno") val lastHistoryNo: Long,
    @SerializedName("pagesize") val pageSize: Int,

    // --- Parameter Standar (sama seperti yang lain) ---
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

    // --- Parameter Opsional ---
    @SerializedName("testauth") val testAuth: String? = null
)
