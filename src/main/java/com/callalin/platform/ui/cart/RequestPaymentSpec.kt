/*
 * Top-level payment request: its parameters plus the name of the page's reply function.
 */
package com.callalin.platform.ui.cart

internal data class RequestPaymentSpec(
    val params: RequestPaymentParamSpec,
    val callback: String
)
