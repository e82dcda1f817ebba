/*
 * Provides standalone String helpers for Base64 and hex conversion, loose URL and email checks,
 * email masking and bold spans; getMaskedEmail relies on isValidEmail to reject input first.
 */
package com.callalin.core_ktx.core.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Patterns
import java.util.regex.Pattern
import kotlin.experimental.or
import kotlin.text.Charsets.UTF_8

fun String.base64EncodeStr(flag: Int = Base64.NO_WRAP): String {
    return Base64.encodeToString(toByteArray(UTF_8), flag)
}

/**
 * Decoding uses Base64.DEFAULT flags by default, unlike the encoders, and reads the decoded bytes
 * as UTF-8.
 */
fun String.base64DecodeStr(flag: Int = Base64.DEFAULT): String {
    return Base64.decode(toByteArray(UTF_8), flag).toString(UTF_8)
}

fun String.isBase64Encoded(): Boolean {
    // Accepts groups of four characters with an optional padded final group; the empty string also
    // matches.
    return this.matches(Regex("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?$"))
}

/**
 * Each pair of characters forms one byte, high nibble first, so "1A" gives 0x1A; a non-hex
 * character counts as 0.
 */
fun String.hexStringToBytes(): ByteArray {
    val bytes = ByteArray(this.length / 2)
    var i = 0
    while (i < this.length) {
        bytes[i / 2] = ((this[i].digitToIntOrNull(16) ?: 0) shl 4).toByte()
        bytes[i / 2] = (bytes[i / 2] or (this[i + 1].digitToIntOrNull(16) ?: 0).toByte())
        i += 2
    }

    return bytes
}

val String.isValidHttpUrl: Boolean
    get() {
        return Patterns.WEB_URL.matcher(this).matches()
    }

val String.isValidEmail: Boolean
    get() {
        val index = this.indexOf(
            string = "@",
            startIndex = 0,
            ignoreCase = false
        )
        // Passes any non-blank string that contains an @.
        return this.trim().isNotEmpty() && index > -1
    }

fun String?.orEmptyJsonString(): String {
    // Null becomes "{}", an empty JSON object.
    return this ?: "{}"
}

fun String.containsEmail(): Boolean {
    // The pattern is anchored at both ends, so find must match the whole string; the final label
    // needs 2 to 6 letters.
    val expression = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$"
    val pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this)

    return matcher.find()
}

val String.isDigitsOnly: Boolean
    get() = length > 0 && all {
        it.isDigit()
    }

fun String.getMaskedEmail(): String {
    return if (!this.isValidEmail) {
        ""
    } else {
        val splitText = this.split("@".toRegex())
        val wordSplit = splitText.dropLastWhile { it.isEmpty() }.toTypedArray()
        val maskCount: Int = Math.ceil(wordSplit[0].length / 2.0).toInt()
        val endPattern =
            "(^[^@]{$maskCount}|(?!^)\\G)[^@]"
        // The first match keeps maskCount characters and stars the next one; \G then stars each
        // following character up to @, giving "jo**@x.com".
        this.replace(endPattern.toRegex(), "$1*")
    }
}

fun String.toBoldSpannableString (start: Int, end: Int): SpannableString {
    val boldSpannable = SpannableString(this)

    // Negative or empty ranges return the text unstyled; otherwise end is inclusive, so start 0
    // and end 2 bold three characters.
    if (start < 0 || end < 0 || start >= end) {
        return boldSpannable
    }

    // 문자열을 볼드체로 변경
    boldSpannable.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    return boldSpannable
}
