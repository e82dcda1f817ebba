/*
 * Gson-mapped Serializable ranker record whose lowercase JSON keys map to camel-case properties.
 * Every parameter has a default, so absent keys keep 0, an empty string or a null codiItem. A
 * non-null CodiItem must itself be Serializable.
 */
package com.callalin.tm.data

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.CodiItem
import java.io.Serializable

data class ChallengeRanker(
    @SerializedName("jointime")
    val joinTime: Long = 0,
    @SerializedName("todaygoalin")
    val toDayGoalIn: Int = 0,
    @SerializedName("roompublic")
    val roomPublic: Long = 0,
    @SerializedName("relation")
    val relation: Long = 0,
    @SerializedName("complain")
    val complain: Long = 0,
    @SerializedName("seqid")
    val seqId: Long = 0,
    @SerializedName("publicid")
    val publicId: String = "",
    @SerializedName("themenick")
    val themeNick: String = "",
    @SerializedName("codiitem")
    val codiItem: CodiItem? = null
) : Serializable
