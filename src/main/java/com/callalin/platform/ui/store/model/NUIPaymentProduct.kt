/*
 * Holds one product's payment details in a mutable data class whose text form hides the meta
 * value.
 */
package com.callalin.platform.ui.store.model

/**
 * Defaults give an empty product id, a quantity of one and the Unknown type; the internal flags
 * can be set only within the module.
 */
data class NUIPaymentProduct(
    var productId: String = "",
    var quantity: Int = 1,
    var name: String? = null,
    var price: String? = null,
    var discountFlag: String? = null,
    var meta: String? = null,
    var productType: NUIProductType = NUIProductType.Unknown,

    internal var availableQuantity: Int = 0,
    internal var multiQuantityEnabled: Boolean = false,
    internal var restricted: Boolean = false,
) {
    /**
     * Reads each listed property from this instance; a non-null meta prints as meta=hidden, and a
     * null one prints as meta=null.
     */
    override fun toString(): String {
        return listOf(
            NUIPaymentProduct::productId,
            NUIPaymentProduct::quantity,
            NUIPaymentProduct::name,
            NUIPaymentProduct::price,
            NUIPaymentProduct::discountFlag,
            NUIPaymentProduct::meta,
            NUIPaymentProduct::productType,
            NUIPaymentProduct::availableQuantity,
            NUIPaymentProduct::multiQuantityEnabled,
            NUIPaymentProduct::restricted,
        ).joinToString(
            prefix = "${NUIPaymentProduct::class.simpleName}(",
            postfix = ")"
        ) { property ->
            // meta is masked when present
            "${property.name}=${property.get(this)?.let {
                if (property == NUIPaymentProduct::meta) "hidden" else it
            }}"
        }
    }
}
