/*
 * Wraps a single, possibly absent, comment under the JSON key comment.
 */
package com.callalin.tm.data.model.comment

import com.google.gson.annotations.SerializedName

data class WidgetComment(
    @SerializedName("comment") val comment: Comment?
)
