/*
 * Describes a payment for several products, each with its own quantity and meta, plus character
 * id, meta, service payload and an optional cart id, and builds NUIPaymentParams from it.
 */
package kr.co.callalin.npaccount.billing

import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIStoreSystemType
import org.json.JSONObject

/**
 * Payment of several products at once, optionally tied to a cart.
 */
class NXPPaymentInfoV2 @JvmOverloads constructor(
    var products: List<NXPPaymentProduct> = listOf(),
) {
    var characterId: String? = null
    var meta: Map<String, Any>? = null
    var servicePayload: Map<String, Any>? = null
    var cartId: String? = null

    /**
     * Returns null when there is no product to pay for.
     */
    fun createPaymentParams(userId: String, systemType: NUIStoreSystemType): NUIPaymentParams? {
        if (products.isEmpty()) return null
        // Products keep their list order, and cartId is passed by name so it may stay null; unset
        // maps reach the builder as null rather than as empty JSON.
        return NUIPaymentParams.Builder(
            userId,
            products.map { it.toNUIPaymentProduct() },
            systemType,
            characterId,
            meta?.let { JSONObject(it) },
            servicePayload?.let { JSONObject(it) },
            cartId = cartId,
        ).build()
    }
}
