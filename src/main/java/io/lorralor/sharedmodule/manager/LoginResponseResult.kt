/*
 * Serializable wrapper holding a list of KmmAppTestEvent values as nxlogEvents.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmAppTestEvent
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseResult(
    val nxlogEvents: List<KmmAppTestEvent>,
)
