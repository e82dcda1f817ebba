/*
 * Serializes a map to a compact JSON string with org.json's JSONObject.
 */
package com.callalin.core_ktx.core.log.logger

import org.json.JSONObject

internal fun <K, V> Map<K, V>.toPrettyJsonString() = JSONObject(this).toString()
