/*
 * Lists the relation codes from the block comment above the enum, with a lenient lookup.
 */
package com.callalin.tm.data.type

/*
서버 코드
None          = 0,
Following         = 1,
Follower        = 2,
FollowerBack        = 3,
Block        = 11,

 */
enum class FriendRelationType(val type: Int) {
    None(0),
    Following(1),
    Follower(2),
    FollowerBack(3),
    Block(11);

    companion object {
        /**
         * Unmatched codes such as 4 or 10 fall back to None through the caught exception from
         * first.
         */
        fun fromType(type: Int): FriendRelationType = try {
            values().first { it.type == type }
        } catch (exception: Exception) {
            None
        }
    }
}
