@file:JvmName("NxLogApiKt")

package com.callalin.tm.data.internet.api

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * json 배열 스트링을 아래처럼 한 줄에 하나씩 구성된 ndjson 으로 변환한다.
 * 배열이 아니면 그대로 반환한다.
 * {json string}
 * {json string}
 */

fun convertListToNdjson(jsonString: String): String {
    // Malformed input throws here instead of passing through.
    val jsonElement: JsonElement = JsonParser.parseString(jsonString)
    return if (jsonElement.isJsonArray) {
        // Input [{"a":1},{"b":2}] becomes {"a":1} and {"b":2} on two lines, with no trailing
        // newline.
        jsonElement.asJsonArray.joinToString("\n") { it.toString() }
    } else {
        jsonString
    }
}
