/*
 * Gson model that maps the JSON key characters to a list of Character.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

data class MapleStoryCharacterResponse(
    @SerializedName("characters")
    val characters: List<Character>
)
