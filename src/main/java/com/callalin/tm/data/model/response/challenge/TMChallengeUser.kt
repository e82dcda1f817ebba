/*
 * Holds one challenge participant read from JSON, each property bound to its lowercase key through
 * Gson's SerializedName.
 */
package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.CodiItem
import java.io.Serializable

/**
 * Java serialization of this object requires the nullable codiItem, when present, to be
 * Serializable as well.
 */
data class TMChallengeUser(
    @SerializedName("jointime")
    val joinTime: Long = 0,
    @SerializedName("todaygoalin")
    val todayGoalIn: Int,
    @SerializedName("roompublic")
    val roomPublic: Int,
    @SerializedName("relation")
    val relation: Int,
    @SerializedName("complain")
    val complain: Int,
    @SerializedName("codiitem")
    val codiItem: CodiItem?,
    @SerializedName("seqid")
    val seqId: Long,
    @SerializedName("publicid")
    val publicId: String,
    @SerializedName("themenick")
    val themenick: String
): Serializable {
}
