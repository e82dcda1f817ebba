/*
 * Serializable record of an image upload's question id and media type, both optional. It extends
 * TimedRecord and is encoded under the Kmm-prefixed serial name.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UserImageUpload model class
 * Pure Kotlin implementation of UserImageUpload model
 */
@Serializable
@SerialName("io.lorralor.sharedmodule.model.KmmUserImageUpload")
data class UserImageUpload(
    private val questionId: String? = null,
    private val mediaType: String? = null
) : TimedRecord() {
    // Public accessor methods
    val questionIdValue: String? get() = questionId
    val mediaTypeValue: String? get() = mediaType
    /**
     * Prints only the two fields declared here and no TimedRecord state.
     */
    override fun toString(): String {
        return "KmmUserImageUpload(questionId=$questionId, mediaType=$mediaType)"
    }
}
