/*
 * Gson fills the Int below from the JSON key "myroompublic".
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class MyRoomPublicScopeContent(
    // 마이룸 공개범위 타입
    @SerializedName("myroompublic")
    val myRoomPublicScopeTypeValue: Int
)
