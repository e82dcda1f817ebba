/*
 * Serializable upload record, also buildable from an untyped map.
 */
package io.lorralor.sharedmodule.utils

import kotlinx.serialization.Serializable

@Serializable
data class UploadInfo(
    val uploadId: String,
    val key: String,
    val urls: List<String>,
) {
    /**
     * Missing or mistyped entries become empty strings or lists, and non-String URLs are dropped.
     */
    constructor(map: Map<String, Any>) : this(
        map["uploadId"] as? String ?: "",
        map["key"] as? String ?: "",
        (map["urls"] as? List<Any?>)?.filterIsInstance<String>() ?: listOf()
    )
    companion object
}
