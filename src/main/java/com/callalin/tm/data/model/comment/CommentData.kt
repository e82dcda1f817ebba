/*
 * Carries a comment's extra data as parsed by Gson: a type code, a note, a complain value and
 * reactions.
 */
package com.callalin.tm.data.model.comment

import com.google.gson.annotations.SerializedName

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Reactions use a copy-on-write list, so iterating stays valid while another thread adds or
 * removes entries.
 */
data class CommentData(
    @SerializedName("type") val type: Int?,
    @SerializedName("note") val note: String?,
    @SerializedName("complain") val complain: Long?,
    @SerializedName("reactions") val reactions: CopyOnWriteArrayList<Reaction>?
)
