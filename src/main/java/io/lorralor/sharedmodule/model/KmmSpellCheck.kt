/*
 * Serializable holder of possible and correct strings; both default to null when absent.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable data class KmmSpellCheck(
    val possible: List<String>? = null,
    val correct: String? = null
)
