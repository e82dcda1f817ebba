/*
 * Gson-mapped holder pairing an optional widget history list with an optional users object.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.comment.CommentUser

data class WidgetHistoryContainer(
    @SerializedName("history")
    val history: List<WidgetData>?,
    @SerializedName("users")
    val commentUser: CommentUser?,
)
