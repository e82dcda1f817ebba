/*
 * Serializable immutable model of alert, badge, category and sound; badge defaults to zero, the
 * rest to null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class _APS(
    val alert: String? = null,
    val badge: Int = 0,
    val category: String? = null,
    val sound: String? = null
)
