package com.callalin.core_ktx.core.networking.rpcs.bolt.auth.response

import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltResponseBase
import com.callalin.core_ktx.core.networking.rpcs.bolt.auth.model.NXPInitialize

/**
 * Initialize response
 */
data class NXPInitializeResponse (
	/**
	 * Result Set
	 */
	val result: NXPInitialize? = null
): NXPBoltResponseBase() {

	/**
	 * Set crypto type. Refer to [NXPCryptoType]
	 */
	override val cryptoType: NXPCryptoType = NXPCryptoType.NONE
}
