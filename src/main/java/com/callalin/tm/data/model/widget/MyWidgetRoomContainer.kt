/*
 * Gson maps each JSON key onto a field: a room's widget, a matched widget, the commenting users,
 * the owner summary and an event record.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.comment.CommentUser

data class MyWidgetRoomContainer(
    @SerializedName("widget") val widgetData: WidgetData?,
    @SerializedName("matched") val matched: WidgetData?,
    @SerializedName("users") val commentUser: List<CommentUser>?,
    @SerializedName("ownerbrief") val ownerBrief: OwnerBrief,
    @SerializedName("userevent") val userEvent: UserEventData?
)
