/*
 * Payment details parsed from the page; meta and servicePayload may be absent.
 */
package com.callalin.platform.ui.cart

internal data class PaymentInfoSpec(
    val products: List<Map<String, String>>,
    val meta: Map<String, String>?,
    val servicePayload: Map<String, String>?
)
