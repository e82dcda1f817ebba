package com.callalin.core_ktx.core.networking.rpcs.bolt.auth.request

import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestBase

/**
 * Initialize request
 */
internal class NXPInitializeRequest(
	val mnc: Int,
	val mcc: Int,
): NXPBoltRequestBase(NXToySessionManager.getInstance().authRequestCredential) {

	/**
	 * Set endpoint
	 */
	override var path: String = "/sdk/enterToy.nx"

	/**
	 * Set request value
	 */
	override var requestValues: Map<String, Any>? =
		mapOf(
			"mcc" to mcc,
			"mnc" to mnc,
			"termsApiVer" to NXToyCommonPreferenceController.getInstance().termsApiVer,
			"policyApiVer" to NXToyCommonPreferenceController.getInstance().policyApiVer
		)
}
