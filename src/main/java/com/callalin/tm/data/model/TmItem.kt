/*
 * Gson-mapped item record whose JSON keys come from the SerializedName annotations, including
 * "rewardtype" for rewardType. It converts into a TMItemEntity with the same field values.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.db.entity.TMItemEntity

data class TmItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("rewardtype")
    val rewardType: String,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("format")
    val format: String,
    @SerializedName("category")
    val category: String
) {
    /**
     * Copies each field by name. Because url, color and desc are nullable here, the entity
     * constructor must accept null for them.
     */
    fun toEntity(): TMItemEntity {
        return TMItemEntity(
            id = id,
            type = type,
            name = name,
            number = number,
            rewardType = rewardType,
            desc = desc,
            format = format,
            url = url,
            color = color,
            category = category,
        )
    }
}
