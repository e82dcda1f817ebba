/*
 * A generic envelope: Gson reads a numeric code, a message string and a payload of type T from
 * data.
 */
package com.callalin.tm.data.model.response.share

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("code") val code: Long,
    @SerializedName("data") val data: T,
    @SerializedName("message") val message: String,
)
