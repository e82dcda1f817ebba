package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmBankInfo(
	val bankName: String? = null,
	val bankLogoImage: KmmParseFile? = null
): TimedRecord() {
	/**
	 * Equality, hashCode and copy ignore bankLogoUrl because it sits outside the constructor.
	 */
	var bankLogoUrl: String? = null

	// Always derived from the logo image, even after deserialization
	init {
		bankLogoUrl = this.bankLogoImage?.url
	}
}
