/*
 * Maps each challenge state to a string resource id and a hex color string.
 */
package com.callalin.tm.data.model.response.challenge

import com.callalin.tm.R

enum class ChallengeState(
    val stringId: Int,
    val color: String
) {
    /**
     * Only Participating has its own color value; every other state shares #7D7D7D.
     */
    Participating(R.string.challenge_state_participating, "#809841"), //참여중
    Completed(R.string.challenge_state_completed, "#7D7D7D"), //완료
    Progress(R.string.challenge_state_in_progress, "#7D7D7D"), //진행중
    Recruiting(R.string.challenge_state_recruiting, "#7D7D7D"), //모집중
    Overflow(R.string.challenge_state_over, "#7D7D7D"), // 마감
}
