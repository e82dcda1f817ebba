/*
 * Mutable, Serializable to-do start and end times plus an enduse integer; each defaults to 0 when
 * its key is absent from JSON.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TMToDoSchedule(
    @SerializedName("start")
    var start: Long = 0,
    @SerializedName("end")
    var end: Long = 0,
    @SerializedName("enduse")
    var enduse: Int = 0,
) : Serializable
