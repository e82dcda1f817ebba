/*
 * Serializable alarm with time, dayofweek and buftime, each zero unless the reply sets it.
 */
package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TMAlarm(
    @SerializedName("time")
    var time: Long = 0,
    @SerializedName("dayofweek")
    var dayOfWeek: Int = 0,
    @SerializedName("buftime")
    var bufTime: Int = 0
) : Serializable
