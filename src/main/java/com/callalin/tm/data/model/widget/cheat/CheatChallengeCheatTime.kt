/*
 * Holds a time value that Gson reads from the epochtime and utc JSON fields.
 */
package com.callalin.tm.data.model.widget.cheat

import com.google.gson.annotations.SerializedName

data class CheatChallengeCheatTime(
    @SerializedName("epochtime")
    val epochtime: Long,
    @SerializedName("utc")
    val utc: String = "",
)
