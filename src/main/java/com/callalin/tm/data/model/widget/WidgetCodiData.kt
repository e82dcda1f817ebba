package com.callalin.tm.data.model.widget

import com.callalin.tm.data.model.Profile
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The codi (outfit) of a widget character: its equipment as JSON, its profile card and the
 * preview data.
 */
data class WidgetCodiData(
    @SerializedName("equipments") val equipments: String,
    @SerializedName("profile") val profile: Profile,
    @SerializedName("preview") val preViewData: CodiPreViewData
) : Serializable
