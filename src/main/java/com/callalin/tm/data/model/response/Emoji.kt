/*
 * Gson model of one emoji entry, read from the JSON keys id, code and desc.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

data class Emoji(
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("desc")
    val desc: String
)
