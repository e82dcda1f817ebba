/*
 * Serializable holder for an optional URL string that is null when absent.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmParseFile(
    val url: String? = null
)
