/*
 * Banner model in which every field has a default, so a no-argument instance acts as a blank
 * placeholder; the nested link type pairs each kind with an integer code.
 */
package com.callalin.platform.ui.community.models

data class NUICommunityBanner(
    val title: String? = null,
    val verticalImageUrl: String? = null,
    val horizontalImageUrl: String? = null,
    val webImageUrl: String? = null,
    val linkType: LinkType = LinkType.NONE,
    val linkValue: String? = null,
    val bannerId: Long = 0,
    val exposureType: String = "ALWAYS",
    val startDate: String? = null,
    val endDate: String? = null,
    val osType: String = "AOS",
) {

    /**
     * True only when both image URLs are non-null and empty; a null URL yields false, so a
     * default-constructed banner is not treated as empty.
     */
    fun isEmptyBanner(): Boolean {
        return horizontalImageUrl?.isEmpty() == true &&
                verticalImageUrl?.isEmpty() == true
    }

    enum class LinkType(val value: Int) {
        WEB_LINK(0),
        THREAD(1),
        BOARD(2),
        META(3),
        CUSTOM_VIEW(4),
        @Suppress("EnumEntryName")
        TAB(5),
        @Suppress("EnumEntryName")
        INSIGN_AUTH(6),
        NONE(999);

        companion object {
            /**
             * Matches the exact, case-sensitive constant name, e.g. "THREAD" gives THREAD but
             * "thread" gives null, rather than throwing like valueOf.
             */
            fun valueOrNullOf(name: String): LinkType? = LinkType.entries.firstOrNull { it.name == name }
        }
    }
}
