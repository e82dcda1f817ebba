/*
 * Wraps the single non-null complain value sent under the JSON key complain.
 */
package com.callalin.tm.data.model.comment

import com.google.gson.annotations.SerializedName

data class WidgetComplain(
    @SerializedName("complain") val complain: Long
)
