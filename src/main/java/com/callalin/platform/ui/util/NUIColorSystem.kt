/*
 * Two-valued color scheme, light or dark, with no system-following option.
 */
package com.callalin.platform.ui.util

enum class NUIColorSystem {
    LIGHT,
    DARK,
}
