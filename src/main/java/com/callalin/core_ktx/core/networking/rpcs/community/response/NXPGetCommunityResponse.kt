package com.callalin.core_ktx.core.networking.rpcs.community.response

import com.callalin.core_ktx.core.networking.rpcs.community.model.NXPCommunityHome
import com.callalin.core_ktx.core.networking.rpcs.community.model.NXPRegionChange

/**
 * Represents the response of a NXPGetCommunityRequest.
 */
data class NXPGetCommunityResponse(
    val communityId: Long = 0,
    val userTitle: String? = null,
    val languageCode: String? = null,
    val countryCodes: List<String>? = null,
    val alias: String? = null,
    val communityHome: NXPCommunityHome? = null,
    val regionChangeList: List<NXPRegionChange>? = null,
) : NXPCommunityResponseBase()
