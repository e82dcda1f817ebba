package com.callalin.tm.data.model

import java.io.Serializable

// ETC 이벤트에 대한 NxLog 데이터를 위한 data class
data class NxLogETCEvent(
    val ostype: String = "2",
    val type: String,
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
    // ETC 이벤트 관련 데이터 변수
    val ETC_LanguageSettingChange: ETC_LanguageSettingChange? = null,
    val ETC_MyRoomMeetSettingChange: ETC_MyRoomMeetSettingChange? = null,
    val ETC_WidgetSettings: ETC_WidgetSettings? = null,
    val ETC_WidgetCount: ETC_WidgetCount? = null,
    val worldid: String = "1",
    val deviceid: String? = null,
    val uuid: String? = null,
    val guid: String? = null,
    val countryname: String? = null
): Serializable
