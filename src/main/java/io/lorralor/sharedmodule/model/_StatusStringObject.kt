/*
 * Serializable holder of three nullable status strings; each has a default, so any may be absent
 * when decoded.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class StatusStringObject(
    val status: String? = "",
    val required: String? = "",
    val completed: String? = "",
)
