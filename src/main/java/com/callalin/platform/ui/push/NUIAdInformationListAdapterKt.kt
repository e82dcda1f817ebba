@file:JvmName("NUIAdInformationListAdapterKt")

package com.callalin.platform.ui.push

import android.text.Spannable

/**
 * Finds the last index of the specified word within the text, ignoring case.
 *
 * @param word The word to search for.
 * @return The last index of the word within the text, or -1 if the word is not found.
 */
fun Spannable.findLastIndexOfWord(word: String): Int {
    var lastIndex = -1
    var startIndex = 0

    // Advances one past each match, so overlapping matches count: "aa" in "aaa" returns 1. The
    // loop stops once fewer than word.length characters remain.
    while (startIndex <= this.length - word.length) {
        val index = this.indexOf(word, startIndex, ignoreCase = true)
        if (index != -1) {
            lastIndex = index
            startIndex = index + 1 // Move start index to search for next occurrence
        } else {
            break // No more occurrences found
        }
    }

    return lastIndex
}
