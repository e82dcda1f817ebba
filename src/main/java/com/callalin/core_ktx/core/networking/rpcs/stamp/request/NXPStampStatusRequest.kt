/*
 * Builds the POST request that asks for the status of one stamp and sends only its stamp_id.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampStatusRequest(api: NXPStampApi<NXPStampApi.SdkApi.StampStatus>) : NXPStampRequestBase(ticket = api.api.ticket) {
    override val path: String
        get() = "/v1/stamp/status"
    override val pathVariable: List<Pair<String, String>>?
        get() = null
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.POST
    override val additionalHeaders: MutableMap<String, Any>?
        get() = null

    /**
     * Unlike most requests here, this map is read-only and set by an initializer, but as a var it
     * can still be replaced whole.
     */
    override var requestValues: Map<String, String> = mapOf(
        "stamp_id" to api.api.stampId
    )
}
