/*
 * Serializable pairing of one question id with a list of answer strings.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmAnswer(
    var questionId: String? = null,
    var answers: MutableList<String>? = null,
)
