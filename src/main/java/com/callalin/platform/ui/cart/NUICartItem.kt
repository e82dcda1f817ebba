/*
 * Holds one cart line item and flattens it into a map with snake_case keys.
 */
package com.callalin.platform.ui.cart

data class NUICartItem(
    val productId: String,
    val quantity: Int,
    val itemType: ItemType = ItemType.Default,
    var meta: String
) {

    fun toMap(): Map<String, Any> {
        return mapOf(
            "product_id" to productId,
            "quantity" to quantity,
            "product_type" to itemType.rawValue,
            "meta" to meta
        )
    }

    enum class ItemType(val rawValue: Int) {
        /**
         * toMap writes these raw values, so Recommend becomes product_type 1.
         */
        Default(0), Recommend(1)
    }
}
