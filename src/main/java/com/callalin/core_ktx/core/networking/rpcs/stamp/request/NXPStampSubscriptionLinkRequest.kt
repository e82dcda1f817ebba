/*
 * Builds the POST request that links a subscription id to purchase data, sending just those two
 * values over the shared headers and store URL.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampSubscriptionLinkRequest(api: NXPStampApi<NXPStampApi.SdkApi.SubscriptionLink>) : NXPStampRequestBase(ticket = api.api.ticket) {
    override val pathVariable: List<Pair<String, String>>?
        get() = null
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.POST
    override val path: String
        get() = "/v1/subscription/link"
    override val additionalHeaders: MutableMap<String, Any>?
        get() = null
    override var requestValues: MutableMap<String, String>

    init {
        // Both values are taken from the api object once, when the request is built.
        requestValues = mutableMapOf(
            "subscription_id" to api.api.subscriptionId,
            "purchase_data" to api.api.purchaseData,
        )
    }
}
