/*
 * Holds one immutable string per appearance slot, skin through weapon plus motion and emotion;
 * lacking @SerializedName, Gson would key them by property name.
 */
package com.callalin.tm.data.model.request.maple_character

data class CodiEquipments(
    val skin: String,
    val hair: String,
    val cap: String,
    val face: String,
    val faceacc: String,
    val eyeacc: String,
    val earacc: String,
    val shoes: String,
    val gloves: String,
    val top: String,
    val bottom: String,
    val cape: String,
    val shield: String,
    val weapon: String,
    val motion: String,
    val emotion: String
)
