/*
 * Serializable Janus room record whose defaulted fields let absent keys decode as zero or null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmJanusRoom(
    val janusPluginId: Long = 0L,
    val janusTransaction: String? = null,
    val janusRoomId: Int = 0
) : TimedRecord()
