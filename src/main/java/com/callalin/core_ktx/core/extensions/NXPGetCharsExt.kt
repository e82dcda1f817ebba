/*
 * Copies every character of a GetChars source into a new array of the same length.
 */
package com.callalin.core_ktx.core.extensions

import android.text.GetChars

fun GetChars.toCharArray(): CharArray {
    val dst = CharArray(length)
    getChars(0, length, dst, 0)

    return dst
}
