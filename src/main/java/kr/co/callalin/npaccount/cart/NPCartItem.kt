/*
 * Product line for addCartItem, which raises quantity to 1 and replaces null meta.
 */
package kr.co.callalin.npaccount.cart

data class NPCartItem(
    val productId: String,
    val quantity: Int,
    var meta: String? = null,
)
