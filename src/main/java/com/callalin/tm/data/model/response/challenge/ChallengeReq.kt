/*
 * Pairs each challenge request mode with the integer code in type.
 */
package com.callalin.tm.data.model.response.challenge

enum class ChallengeReq(
    val type: Int
) {
    ShowAllChallenge(0), MyChallengeInProgress(1), MyChallengeSummary(2)
}
