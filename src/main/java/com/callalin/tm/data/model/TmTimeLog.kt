/*
 * Gson-mapped time log entry with a text log time, numeric timestamp, type and value, and optional
 * raw JSON kept unparsed in "obj".
 */
package com.callalin.tm.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class TmTimeLog(
    @SerializedName("logtime")
    val logTime: String,
    @SerializedName("timestamp")
    val timeStamp: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("value")
    val value: Long,
    @SerializedName("obj")
    val obj: JsonElement?
)
