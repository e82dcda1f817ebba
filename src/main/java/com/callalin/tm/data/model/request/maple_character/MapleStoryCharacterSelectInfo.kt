/*
 * Holds one character entry that Gson reads from JSON, keyed by the @SerializedName values.
 */
package com.callalin.tm.data.model.request.maple_character

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.Equipment

/**
 * avatarImageUrl takes whatever string arrives under charimagehash, and codiEquipments is a single
 * Equipment object, not a list.
 */
data class MapleStoryCharacterSelectInfo(
    @SerializedName("nexonsn")
    val nexonSn: Long,

    @SerializedName("worldid")
    val worldId: String,

    @SerializedName("charid")
    val charId: String,

    @SerializedName("charname")
    val charName: String,

    @SerializedName("charimagehash")
    val avatarImageUrl: String,

    @SerializedName("codiequipments")
    val codiEquipments: Equipment
)
