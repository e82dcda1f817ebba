/*
 * Serializable rule with an optional type string; activationTime defaults to 0 and
 * activationSession to 1 when absent.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class _TriggerRule (
    val type: String? = null,
    val activationTime: Int = 0,
    val activationSession: Int = 1
        )
