/*
 * Groups the widget, matched, owner-brief and user-event parts of one Gson-parsed payload under
 * their JSON keys; only ownerBrief is declared non-null.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

data class MyWidgetContainer(
    @SerializedName("widget") val widgetData: WidgetData?,
    @SerializedName("matched") val matched: WidgetData?,
    @SerializedName("ownerbrief") val ownerBrief: OwnerBrief,
    @SerializedName("userevent") val userEvent : UserEventData?
)
