package com.callalin.core_ktx.core.networking.rpcs.bolt.auth.response

import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltResponseBase

/**
 * Get Country response
 */
data class NXPGetCountryResponse(
	val result: ResultSet? = null
): NXPBoltResponseBase() {

	/**
	 * Response result set
	 */
	data class ResultSet (
		/**
		 * Country information
		 */
		val country: String,
		/**
		 * User country code
		 */
		val countryCode: Int
	)
}
