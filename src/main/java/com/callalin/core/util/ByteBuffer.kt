/*
 * Decodes a ByteBuffer's remaining bytes into a String as UTF-8 text.
 */
package com.callalin.core.util

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

fun ByteBuffer.convertToString(): String {
    return StandardCharsets.UTF_8.decode(this).toString()
}
