/*
 * Holds serializable room and connection settings, with defaults so missing fields decode to null,
 * false, zero or "US". Two helpers resolve per-region data: one maps region codes to hosts from
 * mountpointInfo, the other picks a RoomInfo from videoroomInfo by the location string.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.manager.ExceptionLogger
import kotlinx.serialization.Serializable

@Serializable
data class KmmJanusRoomInfo (
    val stunUrlStr: String? = null,
    val bucketName: String? = null,
    val recordingPath: String? = null,
    val location: String = "US",
    val videoroomInfo: VideoRoom? = null,
    val textroomInfo: RoomInfo? = null,
    val mountpointInfo: Mountpoint? = null,
    val otherDevicesExist: Boolean = false,
    val id: Long = 0,
    val pin: String? = null,
    val socketUrl: String? = null,
    val restUrl: String? = null,
    val apiToken: String? = null,
    val videoType: String? = null,
    val janusArchiveId: String? = null,
    val projectId: String? = null,
    val blockEmulator: Boolean = false,
    val isUserInRoom: Boolean = false,
    val isMicrophoneAllowed: Boolean = false,
    val precallSessionId: String? = null,
    val isScreenshareAllowed: Boolean = true
) {
    fun getMountpointsByRegion(): Map<String, String> {
        // Each region's host may be null, but the returned map has non-null String values; with
        // only EU set, the input is US to null, EU to its host, KR to null.
        return ExceptionLogger.removeNullValues(
            mapOf(
                "US" to mountpointInfo?.US?.host,
                "EU" to mountpointInfo?.EU?.host,
                "KR" to mountpointInfo?.KR?.host
            )
        )
    }

    // Unknown locations fall back to the US room
    fun getTextroomInfoForLocation(): RoomInfo? {
        // Reads videoroomInfo, not textroomInfo; location "KR" yields videoroomInfo.KR, and a null
        // videoroomInfo yields null for any location.
        return when (location) {
            "US" -> videoroomInfo?.US
            "EU" -> videoroomInfo?.EU
            "KR" -> videoroomInfo?.KR
            else -> videoroomInfo?.US
        }
    }
}
