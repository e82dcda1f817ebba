/*
 * Describes a POST that fetches products for one market. The market type is spliced into the path,
 * so a marketType value m gives /v1/market/m/products.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampMarketProductsRequest(api: NXPStampApi<NXPStampApi.SdkApi.MarketProducts>) : NXPStampRequestBase(api.api.ticket) {

    override val additionalHeaders: Map<String, Any>? = null

    override val pathVariable: List<Pair<String, String>>? = null

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.POST

    override val path: String =  "/v1/market/${api.api.marketType}/products"

    /**
     * pids travels as a single string value, together with the client id and the device and market
     * countries.
     */
    override var requestValues: Map<String, String> = mapOf(
        "pids" to api.api.pids,
        "client_id" to api.api.clientId,
        "device_country" to api.api.deviceCountry,
        "market_country" to api.api.marketCountry
    )

}
