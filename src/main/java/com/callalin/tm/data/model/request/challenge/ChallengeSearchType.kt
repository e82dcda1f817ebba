/*
 * Maps each challenge search kind to an integer code: JoinCode 0, TextMatch 1.
 */
package com.callalin.tm.data.model.request.challenge

enum class ChallengeSearchType(val type: Int) {
    JoinCode(0), TextMatch(1)
}
