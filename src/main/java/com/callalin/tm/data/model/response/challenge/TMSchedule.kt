/*
 * Time span read from JSON; only end is mutable, and both default to 0.
 */
package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TMSchedule(
    @SerializedName("start")
    val start: Long = 0,
    @SerializedName("end")
    var end: Long = 0,
) : Serializable
