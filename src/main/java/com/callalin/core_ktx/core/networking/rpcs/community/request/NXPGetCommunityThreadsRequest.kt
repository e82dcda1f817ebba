/*
 * Builds the GET request for a board's threads. The board id becomes the only path variable, and
 * the paging and search options become string request values. Only options passed as non-null are
 * sent, while paginationType is always sent.
 */
package com.callalin.core_ktx.core.networking.rpcs.community.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.interfaces.assembledPaths
import okhttp3.internal.toImmutableMap

class NXPGetCommunityThreadsRequest(
    boardId: Long,
    pageSize: Int? = 25,
    paginationType: String = "MORE",
    lastKey: List<Long>? = null,
    pageNo: Int? = null,
    blockSize: Int? = null,
    blockStartKey: List<Long>? = null,
    blockStartNo: Int? = null,
    searchKeywordType: String? = null,
    keywords: String? = null
): NXPCommunityRequestBase() {
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.GET
    override val pathVariable: List<Pair<String, String>> = listOf("board" to boardId.toString())
    /**
     * With the defaults, this holds only paginationType "MORE" and pageSize "25"; passing pageSize
     * = null drops it.
     */
    override val requestValues: Map<String, Any> = mutableMapOf<String, Any>(
        "paginationType" to paginationType).apply {
            pageSize?.let {
                put("pageSize", it.toString())
            }
            lastKey?.let {
                // joinToString uses its default ", " separator, so lastKey [10, 20] is sent as
                // "10, 20"; an empty list still adds the key with an empty string.
                put("lastKey", it.joinToString { key -> key.toString() })
            }
            pageNo?.let {
                put("pageNo", it.toString())
            }
            blockSize?.let {
                put("blockSize", it.toString())
            }
            blockStartKey?.let {
                put("blockStartKey", it.joinToString { key -> key.toString() })
            }
            blockStartNo?.let {
                put("blockStartNo", it.toString())
            }
            searchKeywordType?.let {
                put("searchKeywordType", it)
            }
            keywords?.let {
                put("keywords", it)
            }
        }.toImmutableMap()
    /**
     * This is computed once at construction, after pathVariable is set, unlike the path getter in
     * NXPGetCommunityRequest.
     */
    override val path: String = "/api/v1/${assembledPaths()}/threads"
}
