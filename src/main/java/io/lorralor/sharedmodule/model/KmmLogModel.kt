/*
 * Pairs a log key with JSON text that is parsed into an object at construction.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

data class KmmLogModel(
    val key: String,
    private val jsonString: String
) {
    /**
     * Malformed JSON, or JSON that is not an object, makes construction throw.
     */
    val data: JsonObject = Json.parseToJsonElement(jsonString).jsonObject

    override fun toString(): String {
        return "KmmNXLogModel(key='$key', data=$data)"
    }
}
