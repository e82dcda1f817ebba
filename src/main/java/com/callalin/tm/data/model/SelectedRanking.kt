/*
 * Gson maps the JSON "rankings" array into this list of Ranking.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class SelectedRanking(
    @SerializedName("rankings")
    val selectedRankings: List<Ranking>
)
