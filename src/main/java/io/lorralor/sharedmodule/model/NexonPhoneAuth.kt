/*
 * Serializable record pairing an optional nexonId with an optional User2, extending TimedRecord;
 * both fields default to null when absent.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.lorralor.sharedmodule.model.KmmNEXONPhoneAuth")
data class NexonPhoneAuth (
	val nexonId		: String? = null, 
	val user		: User2? = null
) : TimedRecord() {
	/**
	 * Prints only nexonId and user, under the serial-name label, leaving out anything inherited
	 * from TimedRecord.
	 */
	override fun toString(): String {
		return "KmmNEXONPhoneAuth(nexonId=$nexonId, user=$user)"
	}
}
