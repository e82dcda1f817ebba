package com.callalin.tm.data.model

import java.io.Serializable

/**
 * The connect-flow part of an NxLog: the step reached (NxLog.ENTER_*), the locale, and whether it
 * is an enter (1) or leave (2) flow.
 */
data class ConnectFlow(
	val connectflowstep: String = "",
	val locale: String? = null,
	val logversion: String = "1",
	val platformtype: String = "",
	val connectflowtype: String = "1",
	val pubip: String? = null
) : Serializable
