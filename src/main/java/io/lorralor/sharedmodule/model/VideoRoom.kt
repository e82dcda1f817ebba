/*
 * Holds optional room info for the US, EU and KR regions and lists the regions that are set.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoRoom(
    val US: RoomInfo? = null,
    val EU: RoomInfo? = null,
    val KR: RoomInfo? = null
) {
    fun getAvailableRegions(): List<String> {
        // Results keep US, EU, KR order; if all three are null, the list is empty.
        return buildList {
            if (US != null) add("US")
            if (EU != null) add("EU")
            if (KR != null) add("KR")
        }
    }
}
