/*
 * Holds one NPC friend entry decoded by Gson. Each name and comment comes in Korean, Japanese,
 * English, and traditional and simplified Chinese, with a set id, three URLs and a text color
 * alongside.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only url03_speechbubble is declared nullable. Gson sets fields reflectively, so a key missing
 * from the JSON can still leave another property null.
 */
data class WidgetNpcFriendContentResponse(
	@SerializedName("name_ko") val name_ko: String,
	@SerializedName("name_ja") val name_ja: String,
	@SerializedName("name_zh_hant") val name_zh_hant: String,
	@SerializedName("name_en") val name_en: String,
	@SerializedName("name_zh_hans") val name_zh_hans: String,
	@SerializedName("setId") val setId: String,
	@SerializedName("url02_background") val url02_background: String,
	@SerializedName("url01_npc") val url01_npc: String,
	@SerializedName("comment_ko") val comment_ko: String,
	@SerializedName("comment_zh_hant") val comment_zh_hant: String,
	@SerializedName("comment_zh_hans") val comment_zh_hans: String,
	@SerializedName("comment_ja") val comment_ja: String,
	@SerializedName("comment_en") val comment_en: String,
	@SerializedName("url03_speechbubble") val url03_speechbubble: String?,
	@SerializedName("textcolor") val textcolor: String
)
