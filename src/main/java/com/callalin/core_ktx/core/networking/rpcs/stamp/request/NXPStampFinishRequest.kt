/*
 * Describes a POST to /v1/finish for a single stamp token, with the api's ticket passed to the
 * base class.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampFinishRequest(api: NXPStampApi<NXPStampApi.ServerApi.Finish>) : NXPStampRequestBase(api.api.ticket) {

    override val additionalHeaders: Map<String, Any>? = null

    override val pathVariable: List<Pair<String, String>>? = null

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.POST

    override val path: String = "/v1/finish"

    /**
     * finish_type is fixed to "normal", so no other finish type can be requested through this
     * class.
     */
    override var requestValues: Map<String, String> = mapOf(
        "stamp_token" to api.api.stampToken,
        "finish_type" to "normal"
    )

}
