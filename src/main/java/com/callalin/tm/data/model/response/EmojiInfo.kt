/*
 * Gson wrapper that maps the JSON key emojiTable onto a list of Emoji.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

data class EmojiInfo(
    @SerializedName("emojiTable")
    val emojis: List<Emoji>
)
