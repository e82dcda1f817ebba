/*
 * Enumerates the two issue modes, each carrying its uppercase raw string value.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp

enum class NXPStampIssueType(val rawValue:String) {
    Normal("NORMAL"),
    Restore("RESTORE")
}
