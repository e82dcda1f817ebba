/*
 * Gson model for a widget's extra payload: a page of comments with a hasmore flag, the yourlike
 * flag, a complain value and reactions.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.comment.Comment
import com.callalin.tm.data.model.comment.Reaction

/**
 * Every field is nullable, so absent JSON keys arrive as null.
 */
data class WidgetDataExtendData(
        @SerializedName("comments")
        val comments: List<Comment>?,

        @SerializedName("hasmore")
        val hasMore: Boolean?,

        @SerializedName("yourlike")
        val yourlike: Boolean?,

        @SerializedName("complain")
        val complain: Long?,

        @SerializedName("reactions")
        val reactions: List<Reaction>?
)
