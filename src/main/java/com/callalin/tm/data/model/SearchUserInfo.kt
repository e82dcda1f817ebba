/*
 * Holds one searched user's profile details. The relation and complain codes stay raw Ints, and
 * the getters below turn them into enum types again on every access.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.type.ComplainType
import com.callalin.tm.data.type.FriendRelationType
import java.io.Serializable

data class SearchUserInfo(
    val seqid: Long,
    @SerializedName("publicid")
    val themeid: String,
    val themenick: String,
    var relation: Int,
    val complain: Int,
    val codiitem: CodiItem?,
    var profileBackground: String = "#ffffff",
    var profileOutline: String = "#ffffff"
) : Serializable {
    val complainType: ComplainType
        get() = ComplainType.fromType(complain)
    val friendRelationType: FriendRelationType
        get() = FriendRelationType.fromType(relation)
}
