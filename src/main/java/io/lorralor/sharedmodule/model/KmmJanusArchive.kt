/*
 * Serializable record holding an optional interview session, interview request and status string,
 * each defaulting to null, extending TimedRecord.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmJanusArchive(
    val interviewSession: KmmInterviewSession? = null,
    val interviewRequest: InterviewRequest? = null,
    val status: String? = null,
): TimedRecord()
