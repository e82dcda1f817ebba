/*
 * Log categories with major "Localization" and each constant's name as sub.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Localization : NXPLogCategory {
    COUNTRY,
    LOCALE;
    override val sub = name
}
