/*
 * Describes an HTTP call through its URL parts, headers and values; NXPRequestKt turns it into an
 * OkHttp Call, and the defaults make a JSON POST with no values.
 */
package com.callalin.core_ktx.core.networking.interfaces

import com.callalin.core_ktx.core.networking.NXPHttpMethod

interface NXPRequest {
    val headers : MutableMap<String, Any>

    val baseUrl: String

    val path: String

    val contentType: String
        get() = "application/json; charset=utf-8"

    val retryCount : Int
        get() = 2

    val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.POST

    /**
     * Sent as the query string for methods without a body, and otherwise as the JSON or encrypted
     * body.
     */
    val requestValues: Map<String, Any>?
        get() = emptyMap()

    val pathVariable: List<Pair<String, String>>?

    val additionalHeaders: Map<String, Any>?

}
