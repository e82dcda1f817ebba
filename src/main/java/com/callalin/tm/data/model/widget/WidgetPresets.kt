/*
 * Gson-mapped wrapper holding the preset list read from the "presetlist" key.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

data class WidgetPresets(
    @SerializedName("presetlist")
    val widgetPresets: List<WidgetPreset>,
)
