/*
 * Serializable record of socket and REST addresses, room ids and pins, and a transaction string.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as null, or 0 for the ids.
 */
@Serializable
data class RoomInfo(
    val socketUrl: String? = null,
    val restUrl: String? = null,
    val id: Long = 0,
    val pin: String? = null,
    val janusRoomId: Long = 0,
    val janusRoomPin: String? = null,
    val transaction: String? = null
)
