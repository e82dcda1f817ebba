/*
 * Binds open (0) and closed (1) challenge modes to their display string resources.
 */
package com.callalin.tm.data.model.response.challenge

import com.callalin.tm.R

enum class UserChallengeOpenMode(val type: Int, val stringId: Int) {
    Open(0,R.string.UserChallenge_Mode),
    Close(1,R.string.UserChallenge_Mode_Close),
}
