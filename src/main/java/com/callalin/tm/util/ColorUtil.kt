/*
 * Converts loosely formatted hex color strings into Android color ints, using white for anything
 * it can't read, and makes random opaque colors.
 */
package com.callalin.tm.util

import android.graphics.Color

import java.util.Random

object ColorUtil {

    /**
     * The input is trimmed, lowercased and given a leading '#', then cut to 7 characters. "FF0000"
     * becomes "#ff0000" and "#12345678" becomes "#123456". A short result such as "#abc" has fewer
     * than 7 characters, so it falls back to white.
     */
    private fun parseHexColor(input: String?): String {
        val fallbackColor = "#ffffff"
        if (input.isNullOrBlank()) return fallbackColor
        val trimmed  = input.trim().lowercase()
        if (!trimmed.startsWith("#") && !trimmed.drop(1).all { it in "0123456789abcdef" }) return fallbackColor
        val withPrefix = if (trimmed.startsWith("#")) trimmed else "#$trimmed"
        val candidate = withPrefix.take(7)

        return if (candidate.length == 7 && candidate[0] == '#' &&
            candidate.drop(1).all { it in "0123456789abcdef" }
        ) candidate else fallbackColor
    }

    fun getColor(color: String): Int = Color.parseColor(parseHexColor(color))

    /**
     * Each channel is drawn from 0 to 255, and Color.rgb makes the color fully opaque.
     */
    fun getRandomColor(): Int {
        val r = Random()
        return Color.rgb(r.nextInt(256), r.nextInt(256), r.nextInt(256))
    }

}
