/*
 * Reads and stores the chosen locale type through LocalePref and supplies the list of languages
 * available for selection.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.data.model.TMLanguage
import com.callalin.tm.data.pref.AppStatePref
import com.callalin.tm.data.pref.LocalePref
import com.callalin.tm.data.type.LocaleType
import javax.inject.Inject

class LocaleLocalDatasource @Inject constructor(private val localePref: LocalePref, private val appStatePref: AppStatePref) {
    val locale: LocaleType?
        get() = localePref.getLocaleType()
    /**
     * A new list of five languages is built on every read, always in this order: United States,
     * Korea, Japan, China, Taiwan.
     */
    val tMLanguage: List<TMLanguage>
        get() = listOf(
            TMLanguage(localeType = LocaleType.UnitedStatesOfAmerica),
            TMLanguage(localeType = LocaleType.Korea),
            TMLanguage(localeType = LocaleType.Japan),
            TMLanguage(localeType = LocaleType.China),
            TMLanguage(localeType = LocaleType.Taiwan),
        )

    fun setLocale(localeType: LocaleType) {
        localePref.setLocaleType(localeType)
    }
}
