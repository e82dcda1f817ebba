/*
 * Holds an attached file's path and optional size list for serialization.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class ForumAttachedFile (
    val path: String,
    val size: List<Int>? = null,
) {
    /**
     * A null size stays a null value in the map.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf<String,Any?>(
            Pair("path", this.path),
            Pair("size", this.size),
        )
    }
}
