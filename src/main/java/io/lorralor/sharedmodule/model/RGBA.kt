/*
 * Serializable color of four required integer channels; no range is enforced.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class RGBA(
    val r: Int,
    val g: Int,
    val b: Int,
    val a: Int,
)
