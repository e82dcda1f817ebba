package com.callalin.tm.data.model.todo

import com.google.gson.annotations.SerializedName

/**
 * Weekly and monthly lists arrive in one payload and are used as received.
 */
data class TodoStatistics(
    @SerializedName("weeks")    val weeks:      List<TodoStatisticsWeek>,
    @SerializedName("months")   val months:     List<TodoStatisticsMonth>
)
