/*
 * Builds the POST request that asks the server how many products a cart holds, sending only the
 * cart id in its body.
 */
package com.callalin.core_ktx.core.networking.rpcs.incart.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod

internal class NXPGetCartProductCountRequest(
    cartId: String
): NXPIncartRequestBase() {

    override val httpMethod: NXPHttpMethod get() = NXPHttpMethod.POST

    override val path: String get() = "/v1/cart/count"

    override val additionalHeaders: Map<String, Any>? get() = null

    override val pathVariable: List<Pair<String, String>>? get() = null

    override var requestValues: Map<String, String> =
        mapOf(
            "cart_id" to cartId
        )
}
