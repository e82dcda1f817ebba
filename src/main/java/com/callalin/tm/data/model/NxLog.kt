/*
 * Holds one serializable log record, with every field defaulted so a record can be built from any
 * subset of named arguments, plus string stage codes kept as compile-time constants.
 */
package com.callalin.tm.data.model

import java.io.Serializable

/**
 * Java serialization of this record also serializes connectflow, so ConnectFlow must be
 * Serializable or writing fails with NotSerializableException.
 */
data class NxLog(
	val reqsp: String = "2",
	val connectflow: ConnectFlow = ConnectFlow(),
	val model: String? = null,
	val npsn: String? = null,
	val osversion: String = "",
	val tmseqid: String? = null,
	val version: String = "",
	val adid: String? = null,
	val pubip: String? = null,
	val nexonservicecode: String = "",
	val logtime: String = "",
	val tmuniqid: String? = null,
	val tmcharacterid: String? = null,
	val locattykorcode: String? = null,
	val aaid: String? = null
) : Serializable {
	companion object {
		const val ENTER_APP_START = "5"
		const val ENTER_SPLASH = "10"
		const val ENTER_LOGIN = "15"
		const val ENTER_MAIN = "400"
		const val ENTER_APP_FOREGROUND = "450"
		const val ENTER_APP_BACKGROUND = "550"
	}
}
