/*
 * Describes a payment for one product by id and quantity, plus optional character id, meta and
 * service payload, and turns it into the store's NUIPaymentParams.
 */
package kr.co.callalin.npaccount.billing

import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIStoreSystemType
import org.json.JSONObject

/**
 * Payment of a single product. meta and servicePayload travel to the store as JSON objects.
 */
class NXPPaymentInfo @JvmOverloads constructor(
    var productId: String = "",
    var quantity: Int = 1,
) {
    var characterId: String? = null
    var meta: Map<String, Any>? = null
    var servicePayload: Map<String, Any>? = null

    /**
     * Returns null when no product id was given, so nothing is sent to the store.
     */
    fun createPaymentParams(userId: String, systemType: NUIStoreSystemType): NUIPaymentParams? {
        if (productId.isEmpty()) return null
        // The product becomes a one-element list of NUIPaymentProduct with no meta of its own;
        // meta and servicePayload turn into JSONObjects only when set and reach the builder as
        // null otherwise.
        return NUIPaymentParams.Builder(
            userId,
            listOf(NXPPaymentProduct(productId, quantity).toNUIPaymentProduct()),
            systemType,
            characterId,
            meta?.let { JSONObject(it) },
            servicePayload?.let { JSONObject(it) },
        ).build()
    }
}
