/*
 * Holds the reply from the funds-settlement policy endpoint. Every ResultSet field has a default:
 * an empty NXPPolicy and isSubscription 0.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.policy

import com.callalin.core.push.NXPPolicy
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltResponseBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

class NXPPutFundsSettlementPolicyResponse(
	val result: ResultSet? = null,
) : NXPBoltResponseBase() {
	data class ResultSet(
		@ExcludeFromDocs
		var policy: NXPPolicy = NXPPolicy(),

		@ExcludeFromDocs
		var isSubscription: Int = 0
	)

	override val cryptoType: NXPCryptoType
		get() = NXPCryptoType.PRIVATE
}
