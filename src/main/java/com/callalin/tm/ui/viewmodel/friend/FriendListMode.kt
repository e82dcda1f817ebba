/*
 * Maps stored integer types to friend list modes; getEnum returns ALL for any unknown value, such
 * as 7.
 */
package com.callalin.tm.ui.viewmodel.friend

enum class FriendListMode(val type:Int) {
    ALL(0), // 모두
    THEME(1), // 테마친구
    FOLLOWER(2), // 나를 따라오는 친구
    NPC(3),// NPC

    ;

    companion object {
        fun getEnum(type: Int) = when(type) {
            0->ALL
            1->THEME
            2->FOLLOWER
            3->NPC
            else->ALL
        }
    }
}
