/*
 * Gson target for a reply carrying the challenge list under list.
 */
package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName

data class ChallengeListResponse(
    @SerializedName("list")
    val challengeList: List<TMChallenge>
)
