/*
 * Pairs each emotion with a string code whose numbers do not follow declaration order.
 */
package com.callalin.tm.data.type

enum class Emotion(val code: String) {
    def("E00"),
    smile("E02"),
    cry("E03"),
    angry("E04"),
    bewildered("E05"),
    glitter("E13"),
    shine("E22"),
    cheers("E09"),
    love("E17");

    companion object {
        /**
         * Treats the string as an ordinal into values(), not as a code: "2" gives cry.
         */
        private fun fromStringIndex(indexStr: String?): Emotion? {
           return indexStr?.toIntOrNull()?.let {
               values().getOrNull(it)
           }
        }

        /**
         * Null, non-numeric or out-of-range input such as "9" yields "UNKNOWN"; "0" yields "E00".
         */
        fun codeFromStringIndex(indexStr: String?): String {
            val emotion = fromStringIndex(indexStr)
            return emotion?.code ?: "UNKNOWN"
        }
    }
}
