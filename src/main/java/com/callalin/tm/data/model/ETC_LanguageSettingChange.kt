/*
 * Holds a before and after value, both defaulting to empty, with an optional widgetthemeid.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class ETC_LanguageSettingChange(
    val widgetthemeid:String? = null,
    val changebef: String = "",
    val changeaft: String = ""
) : Serializable
