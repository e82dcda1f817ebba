/*
 * Log categories with major "Promotion", the simple class name, and each constant's name as sub.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Promotion : NXPLogCategory {
    SHOW_BANNER,
    GET_BANNER,
    ENDING_BANNER,
    CONDITIONAL_BANNER,
    EVE,
    URL_CALL_SETTINGS,
    TODAY;
    override val sub = name
}
