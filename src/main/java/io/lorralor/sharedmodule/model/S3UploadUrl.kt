/*
 * Serializable record pairing an upload id and object key with a URL string.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class S3UploadUrl(val uploadId: String, val key: String, val url: String)
