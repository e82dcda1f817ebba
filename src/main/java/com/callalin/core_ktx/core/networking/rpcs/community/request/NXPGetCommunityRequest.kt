/*
 * Builds the GET request for community info. clientId and countryCode always go into the request
 * values. A board or thread key in meta switches the path to an entity-scoped communityInfo
 * endpoint.
 */
package com.callalin.core_ktx.core.networking.rpcs.community.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.interfaces.assembledPaths

class NXPGetCommunityRequest(
    private val clientId: String,
    private val countryCode: String,
    private val moveId: Long = 0L,
    private val meta: Map<String, String> = mapOf()
): NXPCommunityRequestBase() {
    override var requestValues: Map<String, Any>? = buildMap<String, Any> {
        put("clientId", clientId)
        put("countryCode", countryCode)
        // A moveId of zero (the default) or a negative moveId is left out of the request values.
        if (moveId > 0) {
            put("moveId", moveId)
        }
    }

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.GET

    // Only the first recognised meta key contributes a path variable.
    override val pathVariable: List<Pair<String, String>> = mutableSetOf<Pair<String, String>>().apply {
        // Which key wins follows meta's iteration order; for example, mapOf("threadId" to "7",
        // "board" to "3") yields only ("thread", "7"), and unrecognised keys add nothing.
        meta.forEach {
            when(it.key) {
                "board", "boardId" -> {
                    add("board" to it.value)
                    return@apply
                }
                "thread", "threadId" -> {
                    add("thread" to it.value)
                    return@apply
                }
            }
        }
    }.toList()

    /**
     * This is recomputed on each read; with an empty meta or no recognised key, it falls back to
     * /api/v1/community.
     */
    override val path: String
        get() = if (pathVariable.isNotEmpty()) "/api/v1/${assembledPaths()}/communityInfo" else "/api/v1/community"
}
