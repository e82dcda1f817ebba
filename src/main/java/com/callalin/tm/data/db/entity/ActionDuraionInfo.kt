/*
 * Gson model of one action-duration record, keeping every number as text until toEntities converts
 * it into an ActionDurationEntity.
 */
package com.callalin.tm.data.db.entity

import com.google.gson.annotations.SerializedName

data class ActionDuraionInfo(
    @SerializedName("id")
    val id: String,

    @SerializedName("pose")
    val pose: String,

    @SerializedName("desc")
    val desc: String?,

    @SerializedName("total")
    val total: String?,

    @SerializedName("frame")
    val frame: String?
)
