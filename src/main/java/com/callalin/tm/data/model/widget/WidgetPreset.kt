/*
 * Gson-mapped widget preset that exposes its raw style code as a CodiStyleType and defines
 * sentinel preset ids in its companion.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.type.CodiStyleType

data class WidgetPreset(
    @SerializedName("presetid")
    val presetId: Long = DUMMY_WIDGET_PRESET_ID,

    @SerializedName("thumbnailurl")
    val thumbnailUrl: String? = null,

    @SerializedName("codistyle")
    private val _codiStyleType: Int? = null,

    @SerializedName("codi")
    val codiItem: CodiItem? = null,
) {
    /**
     * A missing style code is passed to fromType as ETC's code, and the value is recomputed on
     * each access.
     */
    val codiStyleType: CodiStyleType get() = CodiStyleType.fromType(_codiStyleType ?: CodiStyleType.ETC.type)

    companion object {
        const val MORE_BUTTON_WIDGET_PRESET_ID = -1L
        const val DUMMY_WIDGET_PRESET_ID = -100L
    }
}
