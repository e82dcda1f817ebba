/*
 * Serializable holder of optional US, EU and KR mountpoint details, each defaulting to null.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.manager.ExceptionLogger
import kotlinx.serialization.Serializable

@Serializable
data class Mountpoint(
    val US: MountpointInfo? = null,
    val EU: MountpointInfo? = null,
    val KR: MountpointInfo? = null
) {
    /**
     * Returns the mountpoints as a map keyed by region code.
     */
    fun toCountryMap(): Map<String, Any?>? {
        // Absent regions stay in the map as keys mapped to null before sanitizing.
        return ExceptionLogger.sanitize(mapOf(
            "US" to US?.toMap(),
            "EU" to EU?.toMap(),
            "KR" to KR?.toMap()
        ))
    }
}
