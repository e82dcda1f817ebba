/*
 * Holds one serializable mountpoint record and converts it into a map keyed by its property names;
 * the zero and null defaults let kotlinx.serialization decode input with fields missing.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.manager.ExceptionLogger
import kotlinx.serialization.Serializable

@Serializable
data class MountpointInfo(
    val id: Long = 0,
    val is_private: Int = 0,
    val audio_port: Int = 0,
    val video_port: Int = 0,
    val host: String? = null,
    val description: String? = null,
    val type: String? = null,
    val region: String? = null,
    val video_rtcp_port: String? = null,
) {
    /**
     * Null strings such as host stay in the map as null values rather than being left out, and the
     * result of ExceptionLogger.unwrap is returned unchanged, so callers must handle a null map.
     */
    fun toMap(): Map<String, Any>? {
        return ExceptionLogger.unwrap(mapOf(
            "id" to id,
            "host" to host,
            "is_private" to is_private,
            "audio_port" to audio_port,
            "video_port" to video_port,
            "type" to type,
            "video_rtcp_port" to video_rtcp_port,
            "description" to description,
            "region" to region))
    }
}
