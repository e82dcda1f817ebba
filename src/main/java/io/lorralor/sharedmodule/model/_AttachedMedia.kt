package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachedMedia(
    val objectId: String? = null,
    val url: String? = null,
    val thumbUrl: String? = null,
    val type: String? = null,
    val size: MutableList<Int>? = null
) {
    /**
     * Empty companion lets extension functions be declared on AttachedMedia.Companion.
     */
    companion object {}

}
