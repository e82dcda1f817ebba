/*
 * Models a JSON request body for Gson. Each property is written under the key in its
 * SerializedName annotation, so renaming a Kotlin property leaves the wire format unchanged, but
 * editing an annotation string changes it.
 */
package com.callalin.tm.data.model.request.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

/**
 * Notation and Device are written as nested JSON objects. testAuth defaults to null, and Gson
 * leaves null fields out unless serializeNulls is turned on.
 */
data class WidgetExtraRequest(
    @SerializedName("notation") val notation: Notation,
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
    // Parameter opsional
    @SerializedName("testauth") val testAuth: String? = null
)
