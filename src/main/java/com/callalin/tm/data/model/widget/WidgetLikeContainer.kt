/*
 * Gson-mapped pair of a non-null like flag and its accompanying comment.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.comment.Comment

data class WidgetLikeContainer(
    @SerializedName("like")
    val like: Boolean,
    @SerializedName("comment")
    val comment: Comment,
)
