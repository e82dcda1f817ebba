/*
 * Community home payload holding an id, a layout type and three places of banners and threads,
 * plus optional nested homes of the same shape for region changes. place1 and place2 are mutable,
 * so they can be swapped after construction.
 */
package com.callalin.platform.ui.community.models

import com.google.gson.annotations.SerializedName

data class NUICommunityHome (
    val communityId: Long?,
    val communityHomeType: Type?,
    var place1: Place?,
    var place2: Place?,
    val place3: Place?,
    val regionChangeList: List<NUICommunityHome>? = null
) {

    data class Place(
        val banners: List<NUICommunityBanner>,
        val threads: List<NUICommunityThread>
    ) {
        // Drops iOS-only banners; falls back to a default banner unless the home type is TYPE4.
        fun getFilteringBanners(type: Type): MutableList<NUICommunityBanner> {
            // The comparison ignores case, so "IOS" is dropped too; every other osType, including
            // the default "AOS", is kept.
            val filtered = banners.filter { !it.osType.equals("iOS", ignoreCase = true)}.toMutableList()
            // E.g. a TYPE1 place whose banners are all iOS returns one blank banner, while the
            // same place on TYPE4 returns an empty list.
            if (filtered.isEmpty() && type != Type.TYPE4) {
                filtered.add(NUICommunityBanner())
            }

            return filtered
        }
    }

    enum class Type(val type: String) {
        @SerializedName("TYPE1")
        TYPE1("TYPE1"),
        @SerializedName("TYPE2")
        TYPE2("TYPE2"),
        @SerializedName("TYPE3")
        TYPE3("TYPE3"),
        @SerializedName("TYPE4")
        TYPE4("TYPE4");

        companion object {
            /**
             * Looks up by the constant name, which here equals each constant's type string.
             */
            fun valueOrNullOf(name: String): Type? = Type.entries.firstOrNull { it.name == name }
        }
    }
}
