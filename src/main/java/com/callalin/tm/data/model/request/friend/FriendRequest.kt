/*
 * Gson request body for a friend-related call, where each property is written under its
 * @SerializedName key. requestData is private and filled only through setRequestData, which
 * encodes a list of FriendRequestDataRequest into one JSON string. As a result, the requestdata
 * field carries a string containing JSON rather than a nested array.
 */
package com.callalin.tm.data.model.request.friend

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

data class FriendRequest(
    @SerializedName("sourcetype") val sourceType: Int,
    @SerializedName("requestdata") private var requestData: String? = null,
    @SerializedName("relationtype") var relationType: Int? = null,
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
) {
    /**
     * Call this before the request is serialized. Each call replaces the previous value, and an
     * empty list yields the string "[]".
     */
    fun setRequestData(requestDataList: List<FriendRequestDataRequest>) {
        val requestDataJson = Gson().toJson(requestDataList)
        requestData = requestDataJson
    }
}
