package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

/**
 * 광고 NPC 정보
 */
data class ADNpc(
        @SerializedName("npcid")
        val npcId: Long = 0L,
        @SerializedName("desc")
        val desc: String = "",
        @SerializedName("link")
        val link: String? = null,
        @SerializedName("kr")
        val kr: Long = 0L,
        @SerializedName("en")
        val en: Long = 0L,
        @SerializedName("jp")
        val jp: Long = 0L,
        @SerializedName("hans")
        val hans: Long = 0L,
        @SerializedName("hant")
        val hant: Long = 0L
)
