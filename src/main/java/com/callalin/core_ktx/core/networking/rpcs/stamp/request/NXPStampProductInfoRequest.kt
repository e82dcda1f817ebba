/*
 * Describes a GET for one product with no request values. The market type and product id are
 * placed directly in the path string instead of in pathVariable.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampProductInfoRequest(api: NXPStampApi<NXPStampApi.SdkApi.Product>) : NXPStampRequestBase(api.api.ticket) {

    override val additionalHeaders: Map<String, Any>? = null

    override val pathVariable: List<Pair<String, String>>? = null

    override var requestValues: Map<String, Any>? = null

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.GET

    override val path: String = "/v1/${api.api.marketType}/product/${api.api.productId}"

}
