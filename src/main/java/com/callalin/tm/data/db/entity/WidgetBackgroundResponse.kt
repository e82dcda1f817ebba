/*
 * The Gson response body, whose "widgetbackground" array holds the items.
 */
package com.callalin.tm.data.db.entity

import com.google.gson.annotations.SerializedName

data class WidgetBackgroundResponse(
    @SerializedName("widgetbackground") val widgetbackground: List<WidgetBackgroundInfo>
)
