/*
 * Three device strings that Gson writes as the nested object under ConfSearchIdRequest's "device"
 * key.
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("deviceversion")
    val deviceversion: String,
    @SerializedName("devicemodel")
    val devicemodel: String
)
