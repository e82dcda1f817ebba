/*
 * Wraps the Incart cart server calls as suspend functions that return Result. Each call builds a
 * new NXPIncartRequestManager, so calls share no request state. initCart takes a shop id, while
 * addCartItem and getCartProductCount take a cart id.
 */
package com.callalin.core_ktx.cart

import com.callalin.core_ktx.core.networking.rpcs.NXPEmptyResponse
import com.callalin.core_ktx.core.networking.rpcs.incart.NXPIncartRequestManager
import com.callalin.core_ktx.core.networking.rpcs.incart.request.NXPAddCartItemRequest
import com.callalin.core_ktx.core.networking.rpcs.incart.request.NXPGetCartProductCountRequest
import com.callalin.core_ktx.core.networking.rpcs.incart.request.NXPInitCartRequest
import com.callalin.core_ktx.core.networking.rpcs.incart.response.NXPGetCartProductCountResponse
import com.callalin.core_ktx.core.networking.rpcs.incart.response.NXPInitCartResponse

/**
 * The cart (Incart) server: opens the user's cart in a shop, adds items and counts them. Requests
 * carry the API key set with setIncartApiKey.
 */
class NXPCart {

    internal suspend fun initCart(shopId: String): Result<NXPInitCartResponse> =
        NXPIncartRequestManager().execute(NXPInitCartRequest(shopId), NXPInitCartResponse::class.java)

    /**
     * Adds the products (each as its field map) to the cart.
     */
    internal suspend fun addCartItem(cartId: String, products: List<Map<String, Any>>): Result<NXPEmptyResponse> =
        NXPIncartRequestManager().execute(NXPAddCartItemRequest(cartId, products), NXPEmptyResponse::class.java)

    internal suspend fun getCartProductCount(cartId: String): Result<NXPGetCartProductCountResponse> =
        NXPIncartRequestManager().execute(NXPGetCartProductCountRequest(cartId), NXPGetCartProductCountResponse::class.java)

    companion object {
        /**
         * The Incart API key; "" until set.
         */
        @Volatile
        private var incartApiKey: String = ""

        fun setIncartApiKey(apiKey: String) {
            incartApiKey = apiKey
        }

        fun getIncartApiKey(): String = incartApiKey
    }
}
