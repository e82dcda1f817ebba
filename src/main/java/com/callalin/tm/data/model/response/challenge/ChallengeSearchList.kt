/*
 * Search results are nullable with a null default, so callers must handle absence.
 */
package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName

data class ChallengeSearchList(
    @SerializedName("list")
    val challengeList: List<TMChallenge>? = null
)
