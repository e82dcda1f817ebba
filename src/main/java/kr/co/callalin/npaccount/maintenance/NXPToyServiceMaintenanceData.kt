/*
 * Holds the maintenance or block notice the toy server sends, with its dates and notice page, all
 * as plain values with empty defaults, and names its numeric category.
 */
package kr.co.callalin.npaccount.maintenance

/**
 * Why the service is closed to this user, as the toy server reports it with
 * TOYSERVER_CONSOLE_MAINTENANCE: a maintenance window, or a block of the user's country.
 */
data class NXPToyServiceMaintenanceData(
    val categoryCode: Int = 0,
    val title: String = "",
    val message: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val noticeUrl: String = "",
) {
    enum class Category(val value: Int) {
        Unknown(0),
        Maintenance(1),
        CountryBlock(2),
        ArenaCountryBlock(3);

        companion object {
            @JvmStatic
            fun from(value: Int): Category = entries.firstOrNull { it.value == value } ?: Unknown
        }
    }

    /**
     * Computed on each read from categoryCode, so 2 reads as CountryBlock and an unlisted code
     * such as 9 reads as Unknown.
     */
    val category: Category
        get() = Category.from(categoryCode)
}
