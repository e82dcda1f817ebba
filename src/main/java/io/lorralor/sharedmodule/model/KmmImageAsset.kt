/*
 * Serializable asset record extending TimedRecord; each field has a default, so decoding accepts
 * input lacking any of these keys.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmImageAsset(
    val image: KmmParseFile? = null,
    val imageThumb: KmmParseFile? = null,
    val size: List<Int>? = null,
    val mediaType: String? = null,
    val sequence: Int = 0,
    val isDeleted: Boolean = false,
    val videoURL: String? = null
) : TimedRecord()
