/*
 * Serializable key with related strings; missing fields default to empty values.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class AutocompleteOptionsContent(
    val key: String = "",
    val related: List<String> = listOf()
)
