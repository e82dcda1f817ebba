/*
 * Gson model of a reaction history reply, where content ids, reactions and users arrive as
 * separate nullable lists, so an absent key leaves its list null.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.ReactionItem
import com.callalin.tm.data.model.ReactionUser

data class EmojiReactionHistoryResponse(
    @SerializedName("contentids") val contentIds: List<Int>?,
    @SerializedName("reactions") val reactions: List<ReactionItem>?,
    @SerializedName("users") val users: List<ReactionUser>?,
)
