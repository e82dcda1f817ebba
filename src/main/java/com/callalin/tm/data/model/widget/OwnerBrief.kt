/*
 * Because every field has a default, Gson keeps "" for any missing key, or null for nexonId.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

data class OwnerBrief(
    @SerializedName("seqid") val seqId: String = "",
    @SerializedName("publicid") val publicId: String = "",
    @SerializedName("themenick") val themeNick: String = "",
    @SerializedName("nexonid") val nexonId: String? = null
)
