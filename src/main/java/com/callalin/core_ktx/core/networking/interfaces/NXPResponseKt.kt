/*
 * Renames a response's alternate error keys to errorCode, errorText and errorDetail before
 * deserialization.
 */
package com.callalin.core_ktx.core.networking.interfaces

import org.json.JSONObject

/**
 * Input must be a JSON object, or JSONObject throws JSONException. Each alternate key that is
 * present is removed and its value put under the standard name, overwriting any standard key
 * already there; with rule names code and message, {"code":5,"message":"x"} becomes
 * {"errorCode":5,"errorText":"x"}. With the default names a key is removed and put back under
 * itself, so its value is kept.
 */
fun convertCustomDeserializeFieldIfNeeded(originalJson: String, deserializeRule: NXPCustomDeserializeField): String {
    val jsonObject = JSONObject(originalJson)
    if (jsonObject.has(deserializeRule.alternateErrorCodeName)) {
        val value = jsonObject[deserializeRule.alternateErrorCodeName]
        jsonObject.remove(deserializeRule.alternateErrorCodeName)
        jsonObject.put("errorCode", value)
    }
    if (jsonObject.has(deserializeRule.alternateErrorTextName)) {
        val value = jsonObject[deserializeRule.alternateErrorTextName]
        jsonObject.remove(deserializeRule.alternateErrorTextName)
        jsonObject.put("errorText", value)
    }
    if (jsonObject.has(deserializeRule.alternateErrorDetailName)) {
        val value = jsonObject[deserializeRule.alternateErrorDetailName]
        jsonObject.remove(deserializeRule.alternateErrorDetailName)
        jsonObject.put("errorDetail", value)
    }
    return jsonObject.toString()
}
