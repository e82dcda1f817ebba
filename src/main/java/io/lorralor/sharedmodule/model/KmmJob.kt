/*
 * Serializable job record; all three fields lack defaults, so each is required.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmJob(
    val commandID: String,
    val isOneTimeTrigger: Boolean,
    val action: KmmCommandAction
)
