/*
 * Selects which view-model list and count a NUICommunityBannerAdapter instance reads.
 */
package com.callalin.platform.ui.community

enum class NUIBannerType {
    MAIN_BANNER,
    SUB_BANNER
}
