/*
 * Holds one log record as an immutable value; every field except eventtype has a default, so
 * callers need supply only eventtype and override the rest by name.
 */
package com.callalin.tm.data.model

import java.io.Serializable

/**
 * Java serialization of an instance throws NotSerializableException unless the eventtype object's
 * class is itself serializable.
 */
data class NxLogETCProfile(
    val reqsp: String = "2",
    val eventtype: ETC_UserProfile,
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
