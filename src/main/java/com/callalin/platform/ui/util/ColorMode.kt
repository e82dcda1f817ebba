package com.callalin.platform.ui.util

/**
 * Color mode named by the theme's toyThemeType: light, dark, or following the system.
 */
internal enum class ColorMode {
    LIGHT,
    DARK,
    DAY_NIGHT,
}
