/*
 * Carries a single widgettype string as a serializable value.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class ETC_WidgetSettings(
    val widgettype:String,
) : Serializable
