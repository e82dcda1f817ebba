/*
 * Pairs each alarm repeat kind with an integer type code and a string resource for its label. None
 * carries 0 in place of a resource.
 */
package com.callalin.tm.data.model.response

import com.callalin.tm.R

// 사용자가 선택한 할일 알림의 반복 유형
enum class UserToDoAlarmRepeat(val type: Int, val repeat: Int) {
    None(0, 0),
    EveryDay(1, R.string.all_everyday),
    EveryWeek(2, R.string.all_every_week),
    EveryMonth(3, R.string.all_every_month),
    EveryYear(4, R.string.all_every_year);

    /**
     * Any unknown code, such as 5 or -1, maps to None rather than throwing.
     */
    companion object {
        // 할일 알림 반복 타입 (Int -> Enum)
        fun getRepeatType(type: Int): UserToDoAlarmRepeat =
            when (type) {
                0 -> None
                1 -> EveryDay
                2 -> EveryWeek
                3 -> EveryMonth
                4 -> EveryYear
                else -> None
            }
    }

}
