/*
 * Immutable community settings value; every property has a default, so NUICommunityInfo() yields
 * communityId 0 and null elsewhere.
 */
package com.callalin.platform.ui.community.models

data class NUICommunityInfo (
    val communityId: Long = 0,
    val userTitle: String? = null,
    val languageCode: String? = null,
    val countryCodes: List<String>? = null,
    val alias: String? = null,
    val communityHome: NUICommunityHome? = null,
    val regionChangeList: List<NUIRegionChange>? = null
)
