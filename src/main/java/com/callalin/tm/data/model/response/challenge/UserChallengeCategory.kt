/*
 * Pairs each challenge type code with a category: custom codes 101–103 share title color #977655,
 * system codes 1–3 share #5E7BCB.
 */
package com.callalin.tm.data.model.response.challenge

enum class UserChallengeCategory(val type: Int, val isSystemChalenge: Boolean, val titleBgColor: String) {
    CustomRanking(101,false,"#977655"),
    CustomAttendance(102,false,"#977655"),
    CustomRaid(103,false,"#977655"),
    SystemRanking(1,true,"#5E7BCB"),
    SystemAttendance(2,true,"#5E7BCB"),
    SystemRaid(3,true,"#5E7BCB"),
}
