/*
 * Saves the chosen LocaleType as its localLocale string in the private "localePref" preferences
 * and maps the string back with LocaleType.fromLocale when reading.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences
import com.callalin.tm.data.type.LocaleType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LocalePref @Inject constructor(
    @ApplicationContext context: Context,
) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getLocaleType(): LocaleType? {
        val locale = sharedPreferences.getString(LOCALE_KEY, "")
        // An unset key returns "" from the default, so a blank or null string means no saved
        // choice, and the method returns null.
        if (locale == "" || locale == null) {
            return null
        }
        return LocaleType.fromLocale(locale)
    }

    fun setLocaleType(localeType: LocaleType) {
        val editor = sharedPreferences.edit()
        editor.putString(LOCALE_KEY, localeType.localLocale)
        editor.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "localePref"
        private const val LOCALE_KEY = "locale"
    }
}
