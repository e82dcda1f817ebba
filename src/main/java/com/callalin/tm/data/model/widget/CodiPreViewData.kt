package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a codi preview shows and where it came from: the owner, the room history entry, the page
 * it was opened from ("MyRoom"), and the profile colours and image of the character.
 */
data class CodiPreViewData(
    @SerializedName("publicid") val publicId: String,
    @SerializedName("historyno") val historyNo: Long,
    @SerializedName("page") val page: String,
    @SerializedName("nexonid") val nexonId: String,
    @SerializedName("background") val background: String,
    @SerializedName("outline") val outLine: String,
    @SerializedName("imageurl") val imageUrl: String
) : Serializable
