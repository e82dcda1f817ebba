/*
 * Holds a list of comments, a flag for whether more exist, and the users sent with them; comments
 * can be reassigned.
 */
package com.callalin.tm.data.model.comment

import com.google.gson.annotations.SerializedName

data class WidgetComments(
    @SerializedName("comments") var comments: List<Comment>?,
    @SerializedName("hasmore") val hasMore: Boolean = false,
    @SerializedName("users") val commentUsers: List<CommentUser>?
)
