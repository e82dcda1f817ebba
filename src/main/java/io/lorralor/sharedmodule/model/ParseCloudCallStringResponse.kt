/*
 * Serializable wrapper whose result field holds a string, or null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class ParseCloudCallStringResponse(
    val result: String?
) {
    companion object {
    }
}
