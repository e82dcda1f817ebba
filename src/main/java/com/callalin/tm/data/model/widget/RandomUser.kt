/*
 * Gson maps one listed user from JSON: public id, themenick, the numeric complain and roompublic
 * values, and an optional CodiItem read from codiinfo.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.CodiItem

data class RandomUser(
    @SerializedName("publicid") val publicId: String,
    @SerializedName("themenick") val themenick: String,
    @SerializedName("complain") val complain: Long,
    @SerializedName("roompublic") val roompublic: Long,
    @SerializedName("codiinfo") val codiInfo: CodiItem?
)
