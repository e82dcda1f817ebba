/*
 * Holds the nullable eve_gameinfo_id read from a Gtable response.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.gtable.response

import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceResponseBase

data class NXPGtableResponse(
	val eve_gameinfo_id: String? = ""
) : NXPInfaceResponseBase()
