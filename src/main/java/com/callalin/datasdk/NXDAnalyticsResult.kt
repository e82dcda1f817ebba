/*
 * Mutable outcome record; defaults mean failure, code zero, empty texts.
 */
package com.callalin.datasdk

data class NXDAnalyticsResult(
    var errorCode: Int = 0,
    var errorText: String = "",
    var errorDetail: String = "",
    var success: Boolean = false
)
