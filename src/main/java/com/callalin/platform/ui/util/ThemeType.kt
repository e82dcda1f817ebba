/*
 * A parsed theme attribute together with the configuration's night flag.
 */
package com.callalin.platform.ui.util

internal data class ThemeType(
    val mode: ColorMode,
    val isSystemInDarkTheme: Boolean,
    val isTheme: Boolean
)
