/*
 * Serializable compensation record whose type, currency and compensation strings are all optional
 * and default to null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class Compensation(
    val type: String? = null,
    val currency: String? = null,
    val compensation: String? = null
)
