/*
 * Log categories with major "Push"; each sub repeats the constant's name.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Push : NXPLogCategory {
    PUSH,
    RICH_PUSH,
    LOCAL_PUSH,
    ACTIVITY_DETECTION_PUSH;
    override val sub = name
}
