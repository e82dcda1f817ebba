/*
 * Holds a challenge time request as a Gson-serializable data class: a numeric type, a test client
 * time and bias, device and account identifiers, and access credentials. Each property's JSON key
 * is fixed by its @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.callalin.tm.data.model.request.cheat

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

/**
 * As a data class, its equality, hashCode and copy cover every field; testAuth defaults to null,
 * so callers may leave it out.
 */
data class CheatChallengeCheatTimeRequest(
    @SerializedName("cheattype")
    val cheattype: Int,
    @SerializedName("testclienttime")
    val testclienttime: Long,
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
) {
}
