/*
 * Gson fills this from JSON holding a recommendee count, as a string, and the recommendee list.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class RecommendeeInfo(
    @SerializedName("recommendeeCount")
    val recommendeeCount: String,
    @SerializedName("recommendeeList")
    val recommendeeList: List<Recommendee>
)
