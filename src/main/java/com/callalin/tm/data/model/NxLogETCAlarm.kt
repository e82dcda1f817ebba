/*
 * Holds one log record as an immutable, Java-serializable value in which only eventtype has no
 * default.
 */
package com.callalin.tm.data.model

import java.io.Serializable

/**
 * As a data class, equals and copy cover all fifteen fields; nullable ones default to null, and
 * other strings except reqsp default to empty.
 */
data class NxLogETCAlarm(
    val reqsp: String = "2",
    val eventtype: ETC_AlarmChange,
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
) : Serializable
