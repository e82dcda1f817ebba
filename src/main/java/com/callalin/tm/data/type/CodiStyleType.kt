/*
 * Maps integer style codes to constants, with ETC as the fallback.
 */
package com.callalin.tm.data.type

enum class CodiStyleType(val type: Int) {
    CODI_FOR_MALE(0),
    CODI_FOR_FEMALE(1),
    CODI_FOR_MAPLE_CHAR(116),

    /* 위의 값이 아닌 혹시 모를 예외처리 값 */
    ETC(-100);

    companion object {
        /**
         * When nothing matches, first throws and the catch returns ETC, e.g. fromType(2) gives
         * ETC.
         */
        fun fromType(type: Int): CodiStyleType = try {
            values().first { it.type == type }
        } catch (exception: Exception) {
            ETC
        }
    }
}
