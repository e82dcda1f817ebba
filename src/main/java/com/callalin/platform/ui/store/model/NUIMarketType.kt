package com.callalin.platform.ui.store.model

/**
 * Markets, each paired with the short raw string it carries.
 */
enum class NUIMarketType(val rawValue: String) {
    Google("gps"),
    One("one"),
    Samsung("sgs"),
    Apple("aas")
}
