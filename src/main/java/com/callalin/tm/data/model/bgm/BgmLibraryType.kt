/*
 * Fixed negative ids for special library entries; getTitle checks MAIN and FAVORITES.
 */
package com.callalin.tm.data.model.bgm

enum class BgmLibraryType(val id: Long) {
    MAIN(-300),
    FAVORITES(-200),
    ADD(-100)
}
