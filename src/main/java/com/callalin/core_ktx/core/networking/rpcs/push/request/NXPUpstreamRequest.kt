/*
 * Posts a button action to a caller-supplied URL with an empty path. The body is built from the
 * push message and button info maps.
 */
package com.callalin.core_ktx.core.networking.rpcs.push.request

class NXPUpstreamRequest (val url: String, val buttonInfo: Map<String, Any?>, val message: Map<String, Any?>)
    : NXPPushRequestBase() {
    override val pathVariable: List<Pair<String, String>>? = null

    override val baseUrl: String = url

    /**
     * Missing entries become empty strings. The index defaults to 0 when it is absent or not a
     * Number, and a Number is truncated by toInt, so 2.7 becomes 2.
     */
    override var requestValues: Map<String, Any> = mapOf(
        "npsn" to (message["npsn"] ?: ""),
        "token" to (message["token"] ?: ""),
        "meta" to (message["metaString"] ?: ""),
        "timestamp" to (message["timestamp"] ?: ""),
        "index" to ((buttonInfo["index"] as? Number)?.toInt() ?: 0),
        "name" to (buttonInfo["name"] ?: "")
    )

    override val path: String = ""

}
