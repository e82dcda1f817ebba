/*
 * Wraps an optional challenge that stays null when the reply lacks it.
 */
package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName

data class ChallengeJoinInfo(
    @SerializedName("challenge")
    val challenge: TMChallenge? = null
)
