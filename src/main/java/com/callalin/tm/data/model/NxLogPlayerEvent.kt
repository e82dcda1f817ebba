/*
 * Holds one player-event log entry as a java.io Serializable data class.
 */
package com.callalin.tm.data.model

import java.io.Serializable

/**
 * Every parameter has a default, so callers pass only the values they know; unset ones stay empty,
 * null, or reqsp "2".
 */
data class NxLogPlayerEvent(
    val reqsp: String = "2",
    val play_playereventtype: Play_PlayerEvent = Play_PlayerEvent(),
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
