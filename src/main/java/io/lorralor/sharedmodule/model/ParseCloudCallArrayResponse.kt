/*
 * Serializable wrapper whose result field holds a JSON array, or null.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class ParseCloudCallArrayResponse(
    val result: JsonArray?
) {
    companion object {
    }
}
