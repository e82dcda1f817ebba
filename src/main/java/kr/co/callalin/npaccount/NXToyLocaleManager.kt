/*
 * Wraps NUILocaleManager as a single instance: country and locale are read and written there, and
 * this class only adds a kept context for localized string lookup.
 */
package kr.co.callalin.npaccount

import android.content.Context
import com.callalin.core_ktx.localization.NXPLocale
import com.callalin.platform.ui.util.NUILocaleManager

/**
 * The SDK's locale and country, as stored in the common preferences. Strings are read in the
 * stored locale, not the device's. The context given to getInstance(context) is kept as an
 * application context for later getString calls.
 */
class NXToyLocaleManager private constructor() {

    /**
     * Set only by getInstance(context), and each such call replaces it with the newest application
     * context.
     */
    private var applicationContext: Context? = null

    val country: NXPLocale.COUNTRY
        get() = NUILocaleManager.getCountry()

    val locale: NXPLocale.LOCALE
        get() = NUILocaleManager.getLocale()

    fun setCountry(country: NXPLocale.COUNTRY?) {
        NUILocaleManager.setCountry(country)
    }

    fun setLocale(locale: NXPLocale.LOCALE?) {
        NUILocaleManager.setLocale(locale)
    }

    /**
     * Returns "" when no context was ever given, because there is no resource table to read from.
     */
    fun getString(resourceId: Int): String {
        val context = applicationContext ?: return ""
        // The localized context is built on every call, so a locale set after getInstance is used
        // by the next lookup.
        return NUILocaleManager.localizedContext(context).getString(resourceId)
    }

    companion object {
        @Volatile
        private var instance: NXToyLocaleManager? = null

        @JvmStatic
        fun getInstance(): NXToyLocaleManager = instance ?: synchronized(this) {
            instance ?: NXToyLocaleManager().also { instance = it }
        }

        @JvmStatic
        fun getInstance(context: Context): NXToyLocaleManager = getInstance().apply {
            applicationContext = context.applicationContext
        }
    }
}
