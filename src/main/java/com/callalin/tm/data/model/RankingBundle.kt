/*
 * Gson-mapped ranking payload holding nullable this-week, last-week and last-month lists alongside
 * non-null weekly and monthly lower-bound period items.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class RankingBundle(
    @SerializedName("weeklylowerbound") val weeklyLowerBound: PeriodItem,
    @SerializedName("monthlylowerbound") val monthlyLowerBound: PeriodItem,
    @SerializedName("thisweek") val thisWeek: List<Ranking>?,
    @SerializedName("lastweek") var lastWeek: List<Ranking>?,
    @SerializedName("lastmonth") var lastMonth: List<Ranking>?
)
