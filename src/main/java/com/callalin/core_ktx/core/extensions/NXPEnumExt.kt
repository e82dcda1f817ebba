/*
 * Looks up an enum constant by exact or case-insensitive name, falling back to a default or null
 * when nothing matches.
 */
package com.callalin.core_ktx.core.extensions

inline fun <reified T: Enum<T>> String.safeEnumValueOf(default: T, ignoreCase: Boolean = false): T {
    return safeEnumValueOfOrNull<T>(ignoreCase) ?: default
}

inline fun <reified T: Enum<T>> String.safeEnumValueOfOrNull(ignoreCase: Boolean = false): T? {
    // Constants are scanned in declaration order, so the first name match wins.
    return T::class.java.enumConstants?.firstOrNull { it.name.equals(this, ignoreCase) }
}
