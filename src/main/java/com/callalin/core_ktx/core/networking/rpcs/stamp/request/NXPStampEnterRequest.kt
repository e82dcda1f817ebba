/*
 * Describes a GET to /v1/enter that sends the market type, client id and package name. The api's
 * ticket goes to the base class, and no extra headers or path variables are set.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampEnterRequest(api: NXPStampApi<NXPStampApi.SdkApi.Enter>) : NXPStampRequestBase(api.api.ticket) {

    override val additionalHeaders: Map<String, Any>? = null

    override val pathVariable: List<Pair<String, String>>? = null

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.GET

    override val path: String = "/v1/enter"

    override var requestValues: Map<String, String> = mapOf(
        "market_type" to api.api.marketType,
        "client_id" to api.api.clientId,
        "package_name" to api.api.packageName
    )

}
