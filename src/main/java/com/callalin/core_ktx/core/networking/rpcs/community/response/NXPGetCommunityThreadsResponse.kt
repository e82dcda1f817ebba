package com.callalin.core_ktx.core.networking.rpcs.community.response

import com.callalin.core_ktx.core.networking.rpcs.community.model.NXPCommunityThread

/**
 * Represents a page of community threads.
 */
data class NXPGetCommunityThreadsResponse(
    val threads: List<NXPCommunityThread> = emptyList(),
    val totalElements: Int = 0,
    val totalPages: Int = 0,
    val numberOfElements: Int = 0,
    val boardTitle: String? = ""
) : NXPCommunityResponseBase()
