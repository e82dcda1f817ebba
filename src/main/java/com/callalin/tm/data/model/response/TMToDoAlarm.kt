/*
 * Mutable, Serializable to-do alarm settings for Gson; every field has a default, so an absent key
 * keeps 0 or the None repeat type.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TMToDoAlarm(
    @SerializedName("use")
    var use: Int = 0,
    @SerializedName("time")
    var time: Long = 0,
    @SerializedName("repeat")
    var repeat: Int = UserToDoAlarmRepeat.None.type
) : Serializable
