/*
 * Pairs an optional locale with an id that is freshly generated per instance by default.
 */
package com.callalin.tm.data.model

import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.util.EtcUtil

data class TMLanguage(
    val id: Long = EtcUtil.generateUniqueLong(),
    val localeType: LocaleType? = null
)
