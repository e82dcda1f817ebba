/*
 * Gives each constant an integer type numbered consecutively 0 through 8 in declaration order.
 */
package com.callalin.tm.data.type

enum class CatalogScreenType(val type: Int) {
    THEME(0),
    WIDGET(1),
    BACKGROUND(2),
    WATCH(3),
    KAKAO_TALK_THEME(4),
    GOODNOTE_HORIZONTAL(5),
    GOODNOTE_VERTICAL(6),
    GOODNOTE_STICKER(7),
    PC_BACKGROUND(8)
}
