/*
 * Looks up one string resource in a given locale. It builds a separate Resources object over the
 * app's assets with a configuration carrying only that locale, which leaves the context's own
 * configuration untouched.
 */
package com.callalin.platform.ui.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Locale

internal object NUILocalizedString {
    fun getText(context: Context, localeCode: String?, strResourceID: Int): String {
        if (strResourceID == 0) {
            return ""
        }
        var mLocaleCode = localeCode
        if (mLocaleCode.isNullOrEmpty()) {
            mLocaleCode = Locale.getDefault().toString()
        }
        val cfg = Configuration()
        // A code like "ko_KR" is split into language and country, while a code without an
        // underscore, like "ja", sets the language only.
        if (mLocaleCode.contains("_")) {
            val loc: Array<String> = mLocaleCode.split("_".toRegex(), limit = 0)
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            cfg.locale = Locale(loc[0], loc[1])
        } else {
            cfg.locale = Locale(mLocaleCode)
        }

        val dm = DisplayMetrics()
        @Suppress("DEPRECATION")
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // Without a default display the metrics keep their default values.
        if (display != null) {
            display.getMetrics(dm)
        }

        val langRes = Resources(context.assets, dm, cfg)
        val getxt = langRes.getString(strResourceID)

        Resources(context.assets, dm, context.resources.configuration)
        return getxt
    }
}
