package com.callalin.tm.data.model.response.challenge

import com.google.gson.annotations.SerializedName

data class ChallengePushOnOffResponse(
    @SerializedName("todoid")
    val toDoId: Long
)
