package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

/**
 * 아이템 상자 정보
 */
data class ItemBox(
        @SerializedName("itemid")
        val itemId: Long = 0L,
        @SerializedName("grade")
        val grade: Long = 0L,
        @SerializedName("remainsecs")
        var remainSecs: Long = 0L
)
