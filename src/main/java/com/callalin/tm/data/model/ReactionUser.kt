/*
 * Gson-mapped user who reacted, carrying raw integer relation and complain codes rather than the
 * enum types RankingUser and Recommendee derive.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class ReactionUser(
    @SerializedName("relation") val relation: Int,
    @SerializedName("complain") var complain: Int = 0,
    @SerializedName("codiitem") var codiItem: CodiItem? = null,
    @SerializedName("seqid") var seqid: Long = 0L,
    @SerializedName("publicid") val publicid: String,
    @SerializedName("themenick") val themenick: String
)
