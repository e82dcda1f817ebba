/*
 * Serializable record of an optional next question, answers and condition; defaults let decoding
 * skip absent keys.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmBranchLogic (
    val nextQuestion: String? = null,
    val answers: List<String>? = null,
    val condition: Boolean? = null,
    var reserved: Int = 10
)
