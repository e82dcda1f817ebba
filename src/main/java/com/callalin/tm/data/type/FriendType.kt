/*
 * Friend kinds where General is 0 and the three random kinds use negative codes.
 */
package com.callalin.tm.data.type

/*
서버 코드
General          = 0,
RandomThemeFriend         = -1,
RandomFollower        = -2,
RandomRecommendationFriend        = -3,

 */
enum class FriendType(val type: Int) {
    General(0),
    RandomThemeFriend(-1),
    RandomFollower(-2),
    RandomRecommendationFriend(-3);

    companion object {
        /**
         * Any code outside 0 to -3, such as 1, resolves to General through the caught exception.
         */
        fun fromType(type: Int): FriendType = try {
            values().first { it.type == type }
        } catch (exception: Exception) {
            General
        }
    }
}
