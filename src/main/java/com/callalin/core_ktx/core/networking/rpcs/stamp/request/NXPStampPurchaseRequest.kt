/*
 * Builds the POST request for the purchase endpoint from a Purchase-typed stamp API value. The
 * shared base supplies the ticket header, the other headers and the store URL, so this class only
 * fixes the path and the body values.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampPurchaseRequest(api: NXPStampApi<NXPStampApi.SdkApi.Purchase>) : NXPStampRequestBase(ticket = api.api.ticket) {
    override val pathVariable: List<Pair<String, String>>?
        get() = null
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.POST
    override val path: String
        get() = "/v1/purchase"
    override val additionalHeaders: MutableMap<String, Any>?
        get() = null
    override var requestValues: MutableMap<String, String>

    init {
        // The three values are read once here, after the base init has built the headers, so later
        // changes to the api object do not reach this map.
        requestValues = mutableMapOf(
            "stamp_id" to api.api.stampId,
            "purchase_data" to api.api.purchaseData,
            "delivery_type" to api.api.deliveryType,
        )
    }
}
