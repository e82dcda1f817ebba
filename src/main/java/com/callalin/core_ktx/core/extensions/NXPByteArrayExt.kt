/*
 * Renders each byte as two uppercase hex digits, so byte -1 becomes FF.
 */
package com.callalin.core_ktx.core.extensions

import java.util.Locale

fun ByteArray.toHexString(): String {
    val result = StringBuilder()
    for (b in this) {
        result.append(String.format(Locale.ENGLISH, "%02X", b))
    }

    return result.toString()
}
