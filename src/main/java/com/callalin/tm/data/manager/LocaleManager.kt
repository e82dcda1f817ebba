/*
 * Forwards locale reads and writes to LocaleLocalDatasource. isKorea and isUS compare against the
 * stored locale, so both return false when no locale is saved.
 */
package com.callalin.tm.data.manager

import com.callalin.tm.data.datasource.local.LocaleLocalDatasource
import com.callalin.tm.data.model.TMLanguage
import com.callalin.tm.data.type.LocaleType
import javax.inject.Inject

/**
 * 로케일 매니저
 */
class LocaleManager
@Inject
constructor(private val localeLocalDatasource: LocaleLocalDatasource) {

    fun isKorea() = getLocale() == LocaleType.Korea
    fun isUS() = getLocale() == LocaleType.UnitedStatesOfAmerica
    fun getLocale(): LocaleType? = localeLocalDatasource.locale
    val locale: LocaleType?
        @JvmName("locale") get() = getLocale()
    fun setLocale(localeType: LocaleType) = localeLocalDatasource.setLocale(localeType)
    fun getTMLanguage(): List<TMLanguage> = localeLocalDatasource.tMLanguage
}
