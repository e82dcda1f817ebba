package com.callalin.core_ktx.core.networking.rpcs.bolt.auth.model

/**
 * RPC model object that represents initialize json
 */
data class NXPInitialize(
	/**
	 * Country information
	 */
	var country: String? = "",
	/**
	 * Privacy agreement state, -1 when not set
	 */
	var isPrivacyConsigned: Int = -1,
	/**
	 * User area region
	 */
	var userArenaRegion: Int = 0,
	/**
	 * Plex Logger state
	 */
	var enablePLexLogging: Boolean = false,
	/**
	 * Enable force ping
	 */
	var enableForcePingLogging: Boolean = false
)
