/*
 * Log categories in the "Analytics" group: major is the enum's simple class name and sub is each
 * constant's name.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Analytics : NXPLogCategory {
    NXLOG,
    EVENT_KEYS,
    CRASHLYTICS;
    override val sub = name
}
