/*
 * A ranking entry mapped by Gson: a user, their rank, and a raw room-public code.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.type.RoomPublicScopeType

data class Ranking (
    @SerializedName("user") val user: RankingUser,
    @SerializedName("roompublic") private val _roomPublic: Int,
    @SerializedName("ranking") val ranking: Int
) {
    /**
     * The raw code is converted by RoomPublicScopeType.fromType on every read.
     */
    val roomPublic: RoomPublicScopeType get() = RoomPublicScopeType.fromType(_roomPublic)
}
