/*
 * Serializable record holding an upload id, object key and ETag; eTag reads and writes under the
 * JSON name "ETag".
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class S3UploadCompleteInfo(
    val uploadId: String,
    val key: String,
    @SerialName("ETag")
    val eTag: String
)
