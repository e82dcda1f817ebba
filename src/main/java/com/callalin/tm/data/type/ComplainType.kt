/*
 * Mirrors the report-type codes 0 to 4 listed in the block comment above the enum.
 */
package com.callalin.tm.data.type

/*
신고유형 서버 코드
SEXUAL_CONTENT          = '0',
VIOLENT_CONTENT         = '1',
PROMOTION_ADVERTISING_SPAM = '2',
IMPERSONATION_FRAUD         = '3',
OTHER                = '4',

 */
enum class ComplainType(val type: Int) {
    SEXUAL_CONTENT(0),
    VIOLENT_CONTENT(1),
    PROMOTION_ADVERTISING_SPAM(2),
    IMPERSONATION_FRAUD(3),
    OTHER(4);

    companion object {
        /**
         * A code outside 0..4 lands in the catch and becomes OTHER, the same constant code 4
         * gives.
         */
        fun fromType(type: Int): ComplainType = try {
            values().first { it.type == type }
        } catch (exception: Exception) {
            OTHER
        }
    }
}
