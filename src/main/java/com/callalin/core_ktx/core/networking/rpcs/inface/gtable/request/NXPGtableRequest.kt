/*
 * Describes a GET request to the Gtable server whose only path variable is the given gid with a
 * .json suffix, with the path built by assembledPaths, no request values and no initial headers.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.gtable.request

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.interfaces.assembledPaths
import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceRequestBase

/**
 * gtable 호출 request 정보 정의
 */
class NXPGtableRequest(
	gid: String) : NXPInfaceRequestBase() {
	override val requestValues: Map<String, Any>? = null
	override val baseUrl: String = NXPApplicationConfigManager.getInstance()
		.getServerURL(NXPApplicationConfigInterface.ServerType.Gtable)
	/**
	 * For gid "abc", the pair becomes ("gid", "abc.json").
	 */
	override val pathVariable: List<Pair<String, String>> = listOf(
		Pair("gid", "$gid.json")
	)
	override val path: String = "/" + assembledPaths()
	override val headers: MutableMap<String, Any> = mutableMapOf()
	override val httpMethod: NXPHttpMethod
		get() = NXPHttpMethod.GET

}
