/*
 * Enumerates the two delivery modes, each carrying its uppercase raw string value.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp

enum class NXPStampDeliveryType(val rawValue : String) {
    Normal("NORMAL"),
    Restore("RESTORE")
}
