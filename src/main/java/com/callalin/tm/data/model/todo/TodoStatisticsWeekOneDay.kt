/*
 * A non-null headerTitle marks a header row; otherwise it holds a count.
 */
package com.callalin.tm.data.model.todo

data class TodoStatisticsWeekOneDay(
    val headerTitle: String? = null,
    val count: Int = -1,
    val month: Int
) {
    fun isHeader(): Boolean {
        return headerTitle != null
    }
}
