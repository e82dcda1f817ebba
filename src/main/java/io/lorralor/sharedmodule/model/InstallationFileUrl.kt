/*
 * Serializable pair of optional iOS and Android installation file URLs; a field missing from
 * decoded data defaults to null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.lorralor.sharedmodule.model._InstallationFileURL")
data class InstallationFileUrl(
	val ios		: String? = null,
	val android	: String? = null
) {
	/**
	 * Prints the serial-name label instead of the Kotlin class name.
	 */
	override fun toString(): String {
		return "_InstallationFileURL(ios=$ios, android=$android)"
	}
}
