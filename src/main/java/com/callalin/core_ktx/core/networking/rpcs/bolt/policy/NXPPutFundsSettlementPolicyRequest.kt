/*
 * Builds the request to the funds-settlement policy endpoint. It sends the mcc, mnc and birth
 * values as request fields, using the session's auth credential read when the object is created.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.policy

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestBase

internal class NXPPutFundsSettlementPolicyRequest(
	mcc: Int,
	mnc: Int,
	birth: String
) : NXPBoltRequestBase(NXToySessionManager.getInstance().getAuthRequestCredential()) {
	override val cryptoType: NXPCryptoType
		get() = NXPCryptoType.PRIVATE

	/**
	 * The map is built once at construction, so the request keeps the values it was given.
	 */
	override val requestValues : Map<String, Any> = mapOf(
		"mnc" to mnc,
		"mcc" to mcc,
		"birth" to birth
	)
	override val path: String
		get() = "/sdk/putFundsSettlementPolicy.nx"
}
