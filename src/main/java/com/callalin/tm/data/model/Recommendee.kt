/*
 * Gson-mapped recommended user whose complain and room-public codes are read through enum-typed
 * properties, plus two locally held profile colour strings.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.type.ComplainType
import com.callalin.tm.data.type.RoomPublicScopeType

data class Recommendee(
    @SerializedName("publicid") val publicId: String?,
    @SerializedName("themenick") val themeNick: String?,
    @SerializedName("codiinfo") val codiInfo: CodiItem?,
    @SerializedName("complain") private val complain: Int,
    @SerializedName("roompublic") private val roompublic: Int,
    var profileBackground: String = "#ffffff",
    var profileOutline: String = "#ffffff"
) {
    val complainType: ComplainType get() = ComplainType.fromType(complain)
    val roomPublicScopeType: RoomPublicScopeType get() = RoomPublicScopeType.fromType(roompublic)
}
