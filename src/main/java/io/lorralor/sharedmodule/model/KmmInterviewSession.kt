/*
 * Serializable interview-session record extending TimedRecord; every field defaults to null, so
 * decoding tolerates missing keys.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmInterviewSession(
    val startTime: KmmParseDate? = null,
    val endTime: KmmParseDate? = null,
    val interviewRequest: InterviewRequest? = null,
    val janusRoom: KmmJanusRoom? = null,
    val sessionId: String? = null,
) : TimedRecord()
