/*
 * Gson-mapped Serializable progress record. Every parameter has a default, so a no-argument
 * constructor exists and absent keys keep zero or empty values.
 */
package com.callalin.tm.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChallengeProgress (
    @SerializedName("steptotal")
    val stepTotal: Int = 0,
    @SerializedName("stepcurrent")
    val stepCurrent: Int = 0,
    @SerializedName("start")
    val start: Long = 0,
    @SerializedName("nextactive")
    val nextActive: Long = 0,
    @SerializedName("checks")
    val checks: List<Int> = emptyList()
):Serializable
