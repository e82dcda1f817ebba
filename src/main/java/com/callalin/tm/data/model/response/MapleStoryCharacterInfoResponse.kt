/*
 * Gson model that wraps a single Character read from the JSON key info.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

data class MapleStoryCharacterInfoResponse(
    @SerializedName("info")
    val characterInfo: Character
)
