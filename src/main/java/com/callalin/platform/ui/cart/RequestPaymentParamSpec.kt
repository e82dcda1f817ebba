/*
 * Nests the payment details as paymentInfo inside the request parameters.
 */
package com.callalin.platform.ui.cart

internal data class RequestPaymentParamSpec(
    val paymentInfo: PaymentInfoSpec
)
