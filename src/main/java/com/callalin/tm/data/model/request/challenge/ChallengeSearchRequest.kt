/*
 * Holds the parameters of one challenge search: a keyword with paging values, device and
 * advertising identifiers, market, country, language, access credentials and a first-contact flag.
 * Gson writes each property under the lowercase JSON key given in its annotation, not under the
 * Kotlin property name.
 */
package com.callalin.tm.data.model.request.challenge

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

data class ChallengeSearchRequest(
    @field:SerializedName("reqtype")
    val reqType: Int,

    @field:SerializedName("keyword")
    val keyword: String,

    @field:SerializedName("pagesize")
    val pageSize: Int,

    @field:SerializedName("bias")
    val bias: Int,

    @field:SerializedName("uuid")
    val uuid: String,

    @field:SerializedName("adidoridfa")
    val adidoridfa: String,

    @field:SerializedName("appsetidoridfv")
    val appsetidoridfv: String,

    @field:SerializedName("npacode")
    val npacode: String,

    @field:SerializedName("ngsmtoken")
    val ngsmtoken: String,

    @field:SerializedName("ngsmversion")
    val ngsmVersion: Int,

    @field:SerializedName("device")
    val device: Device,

    @field:SerializedName("market")
    val market: Int,

    @field:SerializedName("toycountrycode")
    val toycountrycode: String,

    @field:SerializedName("language")
    val language: String,

    @field:SerializedName("accessid")
    val accessId: String,

    @field:SerializedName("secretkey")
    val secretKey: String,

    @field:SerializedName("firstcontact")
    val firstContact: Boolean,

    @field:SerializedName("testauth")
    val testAuth: String? = null
)
