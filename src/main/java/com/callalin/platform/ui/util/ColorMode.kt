package com.callalin.platform.ui.util

/**
 * Private to this file, so no code elsewhere can reference it.
 */
private enum class ColorMode {
    LIGHT,
    DARK,
    DAY_NIGHT,
}
