/*
 * Serializable parameters holding a quickFeedbackId, a sessionId and an integer fileCount.
 */
package io.lorralor.sharedmodule.manager

import kotlinx.serialization.Serializable

@Serializable
data class UploadUrlsParam(
    val quickFeedbackId: String,
    val sessionId: String,
    val fileCount: Int
)
