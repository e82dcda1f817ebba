/*
 * Serializable wrapper whose result field holds a Boolean that cannot be null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class ParseCloudCallBooleanResponse(
    val result: Boolean
) {
    companion object {
    }
}
