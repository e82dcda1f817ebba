/*
 * Turns epoch times into UTC text and log maps into JSON text. The map path recurses through
 * toJsonObject and toJsonValue, so any nesting of maps, collections and arrays ends up as org.json
 * types.
 */
package com.callalin.datasdk.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Conversions used when a log is delivered or sent.
 */
internal object NPAConvertUtil {
    private const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

    /**
     * Epoch milliseconds as UTC text, e.g. 0 gives "1970-01-01 00:00:00.000".
     */
    fun convertToTimeString(timeMillis: Long): String =
        SimpleDateFormat(TIME_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(timeMillis))

    /**
     * The map as JSON text; nested maps and lists become JSON objects and arrays, null keys are
     * dropped.
     */
    fun convertMapToString(map: Map<*, *>): String = toJsonObject(map).toString()

    private fun toJsonObject(map: Map<*, *>): JSONObject = JSONObject().apply {
        // Keys become their toString, so a key 1 and a key "1" collide and the later one wins.
        map.forEach { (key, value) -> if (key != null) put(key.toString(), toJsonValue(value)) }
    }

    private fun toJsonValue(value: Any?): Any = when (value) {
        // JSONObject.NULL keeps a null value as JSON null instead of dropping the key.
        null -> JSONObject.NULL
        is Map<*, *> -> toJsonObject(value)
        is Collection<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
        is Array<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
        is Number, is Boolean, is String -> value
        else -> value.toString()
    }
}
