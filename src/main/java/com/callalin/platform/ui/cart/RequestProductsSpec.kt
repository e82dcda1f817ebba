/*
 * Top-level product request: its parameters plus the page function that receives the reply.
 */
package com.callalin.platform.ui.cart

internal data class RequestProductsSpec(
    val params: RequestProductsParamSpec,
    val callback: String
)
