/*
 * Describes a POST to /v1/check/country that sends the client id, user id and item code. The api's
 * ticket goes to the base class, and no extra headers or path variables are set.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampCheckCountryRequest(api: NXPStampApi<NXPStampApi.SdkApi.CheckCountry>) : NXPStampRequestBase(api.api.ticket) {

    override val additionalHeaders: Map<String, Any>? = null

    override val pathVariable: List<Pair<String, String>>? = null

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.POST

    override val path: String = "/v1/check/country"

    override var requestValues: Map<String, String> = mapOf(
        "client_id" to api.api.clientId,
        "user_id" to api.api.userId,
        "item_code" to api.api.itemCode
    )

}
