/*
 * Builds a GameInfo recipe that stores the whole meta map serialized as JSON and maps
 * game_rating_type to a GameRating value.
 */
package com.callalin.platform.ui.plate.model

import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 * 게임 정보(Game Info) 타입의 레시피 객체 생성을 담당하는 팩토리
 */
internal object GameInfoFactory {
    fun create(title: String, meta: Map<String, Any>, code: String): NUIRecipe.GameInfo {
        // If serialization returns null, an empty string is stored instead.
        val jsonString = NXPJsonUtil.toJsonString(meta).orEmpty()
        val ratingRaw = meta["game_rating_type"].toString()

        // A missing key turns into the text "null", so absent and unknown ratings both fall back
        // to ALL.
        val rating = when (ratingRaw) {
            "RATING_ALL" -> NUIRecipe.GameRating.ALL
            "RATING_TEST" -> NUIRecipe.GameRating.TEST
            "RATING_12" -> NUIRecipe.GameRating.Y12
            "RATING_15" -> NUIRecipe.GameRating.Y15
            "RATING_YOUTH_UNAVAILABLE" -> NUIRecipe.GameRating.JUVENILES
            else -> NUIRecipe.GameRating.ALL
        }

        return NUIRecipe.GameInfo(title = title, jsonString = jsonString, rating = rating, code = code)
    }
}
