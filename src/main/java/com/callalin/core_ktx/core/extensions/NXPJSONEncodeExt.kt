/*
 * Serializes a JSON object or array with toString, encodes it as UTF-8 and returns Base64; the
 * NO_WRAP default keeps the output on one line.
 */
package com.callalin.core_ktx.core.extensions

import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import kotlin.text.Charsets.UTF_8

fun JSONObject.base64EncodeStr(flag: Int = Base64.NO_WRAP): String {
    return Base64.encodeToString(toString().toByteArray(UTF_8), flag)
}

fun JSONArray.base64EncodeStr(flag: Int = Base64.NO_WRAP): String {
    return Base64.encodeToString(toString().toByteArray(UTF_8), flag)
}
