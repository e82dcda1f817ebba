package com.callalin.tm.data.model

import java.io.Serializable

/**
 * Serializing this also serializes ConnectFlow, which must implement Serializable or writing
 * fails.
 */
data class NxLog(
	val ostype: String = "2",
	val type: String = "ConnectFlow",
	val playertype: String? = null,
	val devicename: String? = null,
	val npsn: String? = null,
	val osname: String = "",
	val accountno: String? = null,
	val nexonsn: String = "0",
	val appversion: String = "",
	val adid: String? = null,
	val ipaddress: String? = null,
	val regionid: String? = null,
	val serviceid: String = "430007441",
	val createdate: String = "",
	val servername: String = "mlserver",
	val ConnectFlow: ConnectFlow = ConnectFlow(),
	val worldid: String = "1",
	val uuid: String? = null,
	val guid: String? = null,
	val countryname: String? = null,
	val deviceid: String? = null
) : Serializable {
	/**
	 * Step codes are strings; sorted as text, "10" comes before "5".
	 */
	companion object {
		const val ENTER_APP_START = "5"
		const val ENTER_SPLASH = "10"
		const val ENTER_LOGIN = "15"
		const val ENTER_MAIN = "400"
		const val ENTER_APP_FOREGROUND = "450"
		const val ENTER_APP_BACKGROUND = "550"
	}
}
