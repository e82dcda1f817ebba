/*
 * Lists interface styles with fixed storage codes 0 to 2. `valueOf` maps unknown codes, such as
 * -1, to LIGHT.
 */
package com.callalin.platform.ui.util

enum class NUIUserInterfaceStyle {
    SYSTEM,
    LIGHT,
    DARK;
    
    fun toInt(): Int = when (this) {
        SYSTEM -> 0
        LIGHT -> 1
        DARK -> 2
    }
    
    companion object {
        fun valueOf(value: Int): NUIUserInterfaceStyle = when (value) {
            0 -> SYSTEM
            1 -> LIGHT
            2 -> DARK
            else -> LIGHT
        }
    }
}
