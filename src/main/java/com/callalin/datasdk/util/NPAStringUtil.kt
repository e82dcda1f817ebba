package com.callalin.datasdk.util

import java.util.Locale

/**
 * String helpers of the DataSDK.
 */
internal object NPAStringUtil {
    /**
     * Formats with the US locale, so digits and separators do not follow the device language.
     */
    fun formatWithUSLocale(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
