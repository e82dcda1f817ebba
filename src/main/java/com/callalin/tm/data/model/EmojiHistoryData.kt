/*
 * A mutable holder whose fields all have defaults, so it can be built with no arguments and filled
 * in afterwards.
 */
package com.callalin.tm.data.model

data class EmojiHistoryData(
    var themeId: String = "",
    var themeNick: String = "",
    var codiitem: CodiItem? = null,
    var relation: Int = 0,
    var setvalue: Long = 0L,
    var toggleticks: Long = 0L,
    var complain: Int = 0,
    var contentId: Long = 0L,
    var registDate: String = "",
)
