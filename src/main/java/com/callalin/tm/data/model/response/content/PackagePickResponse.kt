/*
 * Generic reply with a numeric code, a message and an untyped, nullable data payload.
 */
package com.callalin.tm.data.model.response.content

import com.google.gson.annotations.SerializedName

data class PackagePickResponse(
    @SerializedName("code")
    val code : Long,
    @SerializedName("message")
    val message : String,
    @SerializedName("data")
    val data :Any?
)
