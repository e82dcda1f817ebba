package com.callalin.tm.data.model.request.friend

import com.google.gson.annotations.SerializedName

/**
 * Friend 제거 요청 data 필드
 */
data class FriendRemoveRequestDataRequest(
    @SerializedName("source_val")
    val sourceVal: String,
    
    @SerializedName("name")
    val name: String,
    
    @SerializedName("blah")
    val blah: Any? = null
)
