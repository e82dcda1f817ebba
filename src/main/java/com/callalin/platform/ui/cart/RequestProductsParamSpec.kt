/*
 * Parameters of a product lookup: the product identifiers to fetch.
 */
package com.callalin.platform.ui.cart

internal data class RequestProductsParamSpec(
    val productIds: List<String>
)
