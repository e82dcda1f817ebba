/*
 * Holds one user entry from a comments response, with Gson key mapping; only codiItem may be null,
 * and it defaults to null.
 */
package com.callalin.tm.data.model.comment

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.CodiItem

data class CommentUser(
    @SerializedName("seqid") val seqId: Long,
    @SerializedName("publicid") val publicId: String,
    @SerializedName("themenick") val themenick: String,
    @SerializedName("relation") val relation: Int,
    @SerializedName("codiitem") val codiItem: CodiItem? = null
)
