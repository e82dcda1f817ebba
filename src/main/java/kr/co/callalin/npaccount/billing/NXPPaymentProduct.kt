/*
 * One product of a payment: id, quantity and optional meta text, turned into the store's
 * NUIPaymentProduct by toNUIPaymentProduct.
 */
package kr.co.callalin.npaccount.billing

import com.callalin.platform.ui.store.model.NUIPaymentProduct

/**
 * One product of a payment, with the quantity bought.
 */
class NXPPaymentProduct @JvmOverloads constructor(
    var productId: String = "",
    var quantity: Int = 1,
    var meta: String? = null,
) {
    internal fun toNUIPaymentProduct(): NUIPaymentProduct =
        NUIPaymentProduct(productId = productId, quantity = quantity, meta = meta)

    /**
     * meta is left out of this text.
     */
    override fun toString(): String = "NXPPaymentProduct(productId=$productId, quantity=$quantity)"
}
