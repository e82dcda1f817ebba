/*
 * Builds the only GET request in this group, which lists subscriptions for one user id and uses
 * the shared headers and store URL.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampSubscriptionsRequest(api: NXPStampApi<NXPStampApi.SdkApi.Subscriptions>) : NXPStampRequestBase(ticket = api.api.ticket) {
    override val path: String
        get() = "/v1/subscriptions"
    override val pathVariable: List<Pair<String, String>>?
        get() = null
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.GET
    override val additionalHeaders: MutableMap<String, Any>?
        get() = null

    /**
     * As in the status request, this map is read-only and set by an initializer rather than an
     * init block.
     */
    override var requestValues: Map<String, String> = mapOf(
        "user_id" to api.api.userId
    )
}
