/*
 * Holds a widget's id and type for a Gson request body, with an optional character id and nickname
 * that default to null.
 */
package com.callalin.tm.data.model.request.widget

import com.google.gson.annotations.SerializedName

data class Notation(
    @SerializedName("widgetid")
    val widgetid: String,
    @SerializedName("widgettype")
    val widgettype: String,
    @SerializedName("widgetcharid")
    val widgetcharid: String? = null,
    @SerializedName("usernickname")
    val usernickname: String? = null
)
