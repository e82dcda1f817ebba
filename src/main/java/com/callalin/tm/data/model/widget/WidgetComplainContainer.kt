/*
 * Gson wrapper carrying the single numeric "complain" value.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

data class WidgetComplainContainer(
        @SerializedName("complain")
        val complain: Long
)
