package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every constructor field defaults to null, so decoding accepts input where any of them is absent.
 */
@Serializable
data class KmmSectionAsset(
    val section: SurveySection? = null,
    val desc: String? = null,
    val localizedDesc: LocalizedStrings? = null,
    val attachedImageURL: String? = null,
    val attachedVideoURL: String? = null,
    val attachedVideoThumbnailURL: String? = null,
    val attachedImageSize: List<Int>? = null
): TimedRecord() {

    // Serialized, but kept out of equals, hashCode, toString and copy
    var indexInDataObjects: Int? = null

    /**
     * Returns desc unchanged and never falls back to localizedDesc.
     */
    val descText: String?
        get() = desc

    /**
     * The serialization plugin adds serializer() to this companion.
     */
    companion object;
}
