/*
 * Gson model of one widget entry: its ids, the attached CodiItem, like and comment counters, the
 * creation time as a raw string, and nested extend data that holds comments and reactions.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.CodiItem

/**
 * historyNo is the only non-nullable id, and the counters and relation declare 0 defaults for
 * construction from Kotlin.
 */
data class WidgetData(
    @SerializedName("seqid")
    val seqId: Long?,

    @SerializedName("historyno")
    val historyNo: Long,

    @SerializedName("codiitem")
    val codiItem: CodiItem?,

    @SerializedName("likestoday")
    val todayLikeCount: Int = 0,

    @SerializedName("likes")
    val totalLikeCount: Int = 0,

    @SerializedName("comments")
    val commentCount: Int = 0,

    @SerializedName("commentsread")
    val commentReadCount: Int = 0,

    @SerializedName("createtime")
    val createTime: String?,


    @SerializedName("extenddata")
    val extendData: WidgetDataExtendData?,

    @SerializedName("publicid")
    val publicId: String?,

    @SerializedName("themenick")
    val themenick: String?,

    @SerializedName("relation")
    val relation: Long = 0,

    @SerializedName("complain")
    val complain: Long?
)
