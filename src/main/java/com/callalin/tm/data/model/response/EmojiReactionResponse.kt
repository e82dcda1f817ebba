/*
 * Gson model of a reaction reply: an integer setvalue plus a nullable list of Reaction entries.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.comment.Reaction

data class EmojiReactionResponse(
    @SerializedName("setvalue")
    val setvalue: Int,
    @SerializedName("reactions")
    val reactions: List<Reaction>?
)
