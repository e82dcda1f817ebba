/*
 * Serializable data holding a media type, a user, an image file and a video URL, extending
 * TimedRecord; every field defaults to null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmScreenShot (
    val mediaType: String? = null,
    val user: User2? = null,
    val imageFile: KmmParseFile? = null,
    val videoURL: String? = null
        ): TimedRecord()
