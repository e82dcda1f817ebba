/*
 * Holds one forum media attachment and flattens it into a string-keyed map, leaving out null
 * fields.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class ForumAttachedMedia(
    val base64: String? = null,
    val size: List<Int>? = null,
    val sequence: Int = 0,
    val mediaType: String? = null
) {
    companion object

    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        base64?.let { map["base64"] = it }
        size?.let { map["size"] = it }
        // The sequence has a default of 0 and cannot be null, so it is always written.
        map["sequence"] = sequence
        mediaType?.let { map["mediaType"] = it }
        // Returns a read-only copy of the map being built.
        return map.toMap()
    }
}
