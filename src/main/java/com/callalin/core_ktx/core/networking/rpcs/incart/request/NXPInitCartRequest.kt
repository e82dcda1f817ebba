/*
 * Builds the POST request that starts a cart for a shop; the shop id goes in an extra header and
 * the body is empty.
 */
package com.callalin.core_ktx.core.networking.rpcs.incart.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod

internal class NXPInitCartRequest(
    shopId: String
): NXPIncartRequestBase() {

    override val httpMethod: NXPHttpMethod get() = NXPHttpMethod.POST

    override val path: String get() = "/v1/cart/init"

    override val additionalHeaders: Map<String, Any>? = mapOf("shop_id" to shopId)

    override val pathVariable: List<Pair<String, String>>? get() = null

    override var requestValues: Map<String, String> = emptyMap()
}
