package com.callalin.tm.data.model

import java.io.Serializable

/**
 * Only ETC_UserProfile must be passed; every other field has a default. Java serialization throws
 * unless the nested ETC_UserProfile value is also Serializable.
 */
data class NxLogETCProfile(
    val ostype: String = "2",
    val type: String = "ETC_UserProfile",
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
    val ETC_UserProfile: ETC_UserProfile,
    val worldid: String = "1",
    val deviceid: String? = null,
    val uuid: String? = null,
    val guid: String? = null,
    val countryname: String? = null
) : Serializable
