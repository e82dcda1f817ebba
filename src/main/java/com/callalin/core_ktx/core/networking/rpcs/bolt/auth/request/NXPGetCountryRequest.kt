package com.callalin.core_ktx.core.networking.rpcs.bolt.auth.request

import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestBase

/**
 * Get country request
 */
internal class NXPGetCountryRequest(
	val mnc: Int = NXToyCommonPreferenceController.getInstance().mnc.toInt(),
	val mcc: Int = NXToyCommonPreferenceController.getInstance().mcc.toInt()
): NXPBoltRequestBase(NXToySessionManager.getInstance().authRequestCredential) {

	/**
	 * Set endpoint
	 */
	override val path: String = "/sdk/getCountry.nx"

	/**
	 * Set request values
	 */
	override val requestValues: Map<String, Any> =
		mapOf(
			"mnc" to mnc,
			"mcc" to mcc
		)
}
