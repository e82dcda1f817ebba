/*
 * Log categories with major "Policy" and each constant's name as sub.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Policy : NXPLogCategory {
    POLICY,
    TERMS,
    ATT,
    REQUEST_PERMISSION,
    OPEN_API;
    override val sub = name
}
