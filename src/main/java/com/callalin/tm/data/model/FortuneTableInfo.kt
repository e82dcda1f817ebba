/*
 * Wraps the list of fortunes that Gson reads from the tmfortune JSON key.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class FortuneTableInfo(
    @SerializedName("tmfortune") val tmfortune: List<FortuneInfo>
)
