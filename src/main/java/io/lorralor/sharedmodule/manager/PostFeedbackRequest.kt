/*
 * Serializable payload pairing a quickFeedbackId and sid with a list of S3UploadCompleteInfo
 * entries.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.S3UploadCompleteInfo
import kotlinx.serialization.Serializable

@Serializable
data class PostFeedbackRequest(
    val quickFeedbackId: String,
    val sid: String,
    val uploadInfoList: List<S3UploadCompleteInfo>
)
