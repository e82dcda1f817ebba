/*
 * Lists four period units and picks one from the start of its name.
 */
package com.callalin.platform.ui.store.model

enum class NUIPeriodUnit {
    Day, Week, Month, Year
    ;

    companion object {
        /**
         * The match is case-sensitive and takes the first unit in declared order, so an empty
         * prefix gives Day, and Day is also the fallback when nothing matches.
         */
        fun valueOfPrefix(prefix: String): NUIPeriodUnit =
            values().find { it.name.startsWith(prefix) } ?: Day
    }
}
