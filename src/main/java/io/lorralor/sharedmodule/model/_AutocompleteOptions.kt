/*
 * Serializable autocomplete choices; absent keys decode as an empty options list and allowOther
 * false.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class _AutocompleteOptions(
    val options: List<AutocompleteOptionsContent> = emptyList(),
    val allowOther: Boolean = false) {

}
