/*
 * Serializable pair of nullable type and url strings, each defaulting to null when its key is
 * absent.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.lorralor.sharedmodule.model._TestSettiongDetail")
data class TestSettingDetail(
	val type: String? = null,
	val url: String? = null
)
{
	override fun toString(): String {
		return "_TestSettiongDetail(type=$type, url=$url)"
	}
}
