/*
 * Gson-mapped wrapper pairing the time log read from "timelog" with the integer "added".
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class TimeLogInfo(
    @SerializedName("timelog")
    val timeLog: TmTimeLog,

    @SerializedName("added")
    val added:Int,
)
