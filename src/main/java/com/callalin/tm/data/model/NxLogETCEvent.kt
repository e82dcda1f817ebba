package com.callalin.tm.data.model

import java.io.Serializable

// ETC 이벤트에 대한 NxLog 데이터를 위한 data class
data class NxLogETCEvent(
    val reqsp: String = "2",
    val tmcharactertype: String? = null,
    val eventtype: String,
    val model: String? = null,
    val npsn: String? = null,
    val osversion: String = "",
    val tmseqid: String? = null,
    val version: String = "",
    val adid: String? = null,
    val pubip: String? = null,
    val nexonservicecode: String = "",
    val logtime: String = "",
    val etc_languagesettingchange: ETC_LanguageSettingChange? = null,
    val etc_tmmyroommeetsettingchange: ETC_MyRoomMeetSettingChange? = null,
    val widgetcountarray: ETC_WidgetCount? = null,
    val tmuniqid: String? = null,
    val tmcharacterid: String? = null,
    val locattykorcode: String? = null,
    val aaid: String? = null
): Serializable
