package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without running Kotlin null checks, so a missing key leaves a null.
 */
data class ChallengeCreateResponse(
    @SerializedName("todoidreq")
    val toDoIdReq: Long,
    @SerializedName("challenge")
    val challenge: TMChallenge)
