/*
 * Gson-mapped member summary with a user count, a usergoalin count and the TMChallengeUser list.
 */
package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if TMChallengeUser is also serializable.
 */
data class ChallengeInfoMember(
    @SerializedName("usercount")
    val userCount: Int,
    @SerializedName("usergoalin")
    val userGoalIn: Int,
    @SerializedName("list")
    val challengeUserList: List<TMChallengeUser>
): Serializable
