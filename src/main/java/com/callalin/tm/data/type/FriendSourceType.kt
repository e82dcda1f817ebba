/*
 * Lists the source codes from the block comment above the enum.
 */
package com.callalin.tm.data.type

/*
서버 코드
None          = 0,
PhoneNumber         = 1,
PublicId        = 2,

 */
enum class FriendSourceType(val type: Int) {
    None(0),
    PhoneNumber(1),
    PublicId(2);

    companion object {
        /**
         * The fallback here is PublicId, not None: fromType(5) gives PublicId, while fromType(0)
         * gives None.
         */
        fun fromType(type: Int): FriendSourceType = try {
            values().first { it.type == type }
        } catch (exception: Exception) {
            PublicId
        }
    }
}
