/*
 * Serializable pairing of a command action's type with its option.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmCommandAction(
    val type: KmmCommandActionType,
    val option: KmmCommandActionOption,
)
