/*
 * Lists animation motions, each with a code string, and turns a decimal index string into that
 * code.
 */
package com.callalin.tm.data.type

/**
 * 애니메이션 모션 타입
 */
enum class Motion(val code: String) {
    stand1("A00"),
    walk1("A02"),
    proneStab("A12"),
    swingO1("A13"),
    fly("A05"),
    dead("A33");

    companion object {
        /**
         * The index follows declaration order, so reordering entries changes results. For example,
         * "1" gives walk1.
         */
        private fun fromStringIndex(indexStr: String?): Motion? {
            return indexStr?.toIntOrNull()?.let {
                Motion.entries.getOrNull(it)
            }
        }

        fun codeFromStringIndex(indexStr: String?): String {
            // Null, non-numeric, negative or out-of-range input (such as "6") yields "UNKNOWN".
            return fromStringIndex(indexStr)?.code ?: "UNKNOWN"
        }
    }
}
