/*
 * Maps string type codes to home view sections, with ETC as the catch-all.
 */
package com.callalin.tm.data.type

/**
 * 메인 뷰 타입
 */
enum class HomeViewType(val type: String) {
    THEME_SET_BANNER("packagelist"), //테마 세트 배너
    THEME_CATALOG_CATEGORY_BTN("category"), //테마 세트 이동 bird 아이콘
    WIDGET_LIST("101"),
    BG_LIST("201"),
    STICKER_LIST("301"),
    GOODNOTE_HORIZONTAL_LIST("401"),
    GOODNOTE_VERTICAL_LIST("402"),
    GOODNOTE_STICKER_LIST("403"),
    KAKAOTALK_THEME_LIST("441"),
    PC_BG_LIST("411"),
    WATCH_LIST("431"),
    ETC("-1");

    companion object {
        /**
         * Scans values() in declaration order and compares exact, case-sensitive strings. An
         * unknown code such as "102" returns ETC, just as "-1" does.
         */
        fun fromType(type: String): HomeViewType {
            for (value in values()) {
                if (value.type == type) {
                    return value
                }
            }
            return ETC
        }
    }
}
