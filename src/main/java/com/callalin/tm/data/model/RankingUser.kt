/*
 * Gson-mapped user entry in a ranking list; the raw complain and relation codes stay private and
 * are exposed only as enum types.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.type.ComplainType
import com.callalin.tm.data.type.FriendRelationType

data class RankingUser(
    @SerializedName("seqid") val seqId: Long,
    @SerializedName("publicid") val publicId: String,
    @SerializedName("themenick") val themeNick: String,
    @SerializedName("relation") private val _relation: Int,
    @SerializedName("complain") private val _complain: Int,
    @SerializedName("codiitem") val codiItem: CodiItem
) {
    /**
     * Re-converted from the raw code on every read; nothing is cached.
     */
    val complain: ComplainType get() = ComplainType.fromType(_complain)
    val relation: FriendRelationType get() = FriendRelationType.fromType(_relation)
}
