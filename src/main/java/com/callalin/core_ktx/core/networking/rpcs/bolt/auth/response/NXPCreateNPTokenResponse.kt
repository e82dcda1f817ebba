package com.callalin.core_ktx.core.networking.rpcs.bolt.auth.response

import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltResponseBase

/**
 * Create NPToken response
 */
data class NXPCreateNPTokenResponse(
	val result: NXPCreateNPTokenResponse.ResultSet = ResultSet(),
) : NXPBoltResponseBase() {

	/**
	 * Set crypto type. Refer to [NXPCryptoType]
	 */
	override val cryptoType: NXPCryptoType = NXPCryptoType.PRIVATE

	/**
	 * Response result set
	 */
	data class ResultSet(
		val npToken: String = "",
	)
}
