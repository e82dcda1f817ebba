/*
 * Builds the POST request that adds products to a cart; headers and base URL come from the shared
 * incart base class.
 */
package com.callalin.core_ktx.core.networking.rpcs.incart.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod

internal class NXPAddCartItemRequest(
    cartId: String,
    products: List<Map<String, Any>>
): NXPIncartRequestBase() {

    override val httpMethod: NXPHttpMethod get() = NXPHttpMethod.POST

    override val path: String get() = "/v1/cart/items"

    override val additionalHeaders: Map<String, Any>? get() = null

    override val pathVariable: List<Pair<String, String>>? get() = null

    /**
     * Body is fixed at construction: the product maps go in as given, with "add_path" always
     * "mobile".
     */
    override var requestValues: Map<String, Any> =
        mapOf(
            "cart_id" to cartId,
            "products" to products,
            "add_path" to "mobile"
        )
}
