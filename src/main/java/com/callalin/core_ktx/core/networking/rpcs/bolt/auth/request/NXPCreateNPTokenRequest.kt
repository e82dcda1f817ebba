package com.callalin.core_ktx.core.networking.rpcs.bolt.auth.request

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestBase

/**
 * Create NPToken request
 */
internal class NXPCreateNPTokenRequest : NXPBoltRequestBase(NXToySessionManager.getInstance().authRequestCredential) {

	/**
	 * Set endpoint
	 */
	override val path: String = "/sdk/createNPToken.nx"

	/**
	 * Set crypto type. Refer to [NXPCryptoType]
	 */
	override val cryptoType: NXPCryptoType get() = NXPCryptoType.PRIVATE
}
