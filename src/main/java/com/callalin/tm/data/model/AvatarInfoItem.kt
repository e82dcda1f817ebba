/*
 * Gson model of one avatar item. The snake_case JSON keys map onto these fields, and each flag
 * stays a raw string rather than a Boolean.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class AvatarInfoItem (
    @SerializedName("item_category")
    val itemCategory: String,
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("collaboration_flag")
    val collaborationFlag: String,
    @SerializedName("cash_flag")
    val cashFlag: String,
    @SerializedName("longcoat_flag")
    val longCoatFlag: String,
)
