/*
 * Negative raw codes for inner delivery-check failures, consumed by NUIStoreErrors.
 */
package com.callalin.platform.ui.store

enum class NUIStoreInnerErrorCodeConstants(val rawValue: Int) {
    InvalidDeliveryStatus(-1),
    CheckDeliveryForceStop(-2),
}
