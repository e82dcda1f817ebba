package com.callalin.tm.data.model

import java.io.Serializable

/**
 * Nullable fields default to null and the rest to fixed strings. The nested event is held under a
 * property named Play_PlayerEvent, the same text as the default type value.
 */
data class NxLogPlayerEvent(
    val ostype: String = "2",
    val type: String = "Play_PlayerEvent",
    val playertype: String? = null,
    val devicename: String? = null,
    val npsn: String = "",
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
    val Play_PlayerEvent: Play_PlayerEvent = Play_PlayerEvent(),
    val worldid: String = "1",
    val deviceid: String? = null,
    val uuid: String? = null,
    val guid: String? = null,
    val countryname: String? = null,
) : Serializable
