/*
 * Serializable login response wrapping a single LoginResponseResult in its result field.
 */
package io.lorralor.sharedmodule.manager

import kotlinx.serialization.Serializable

@Serializable
internal data class LoginResponse(
    val result: LoginResponseResult,
)
