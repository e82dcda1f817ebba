/*
 * Serializable mutable model of question, item and grid strings, all nullable.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class SectionLayout(
    var question: String? = null,
    var item: String? = null,
    var grids: MutableList<String>? = null
)
