/*
 * Serializable player event record whose defaults let callers set only the fields they need:
 * contentsmeta starts at "0" and pctype at "1", the other strings are empty, and the lists and IDs
 * are null.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class Play_PlayerEvent(
    val actionid: String? = null,
    val contentsmeta: String = "0",
    val contentstype: String = "",
    val contentsid: String = "",
    val playplayereventtype: String = "",
    val playplayereventid: String = "",
    val eventinfoarray: List<eventinfoarray>? = null,
    val changeinfoarray: List<changeinfoarray>? = null,
    val pctype: String = "1",
    val pcid: String? = null,
    val pcname: String? = null,
    val tmSeqId: String? = null,
    val publicid: String? = null
): Serializable
