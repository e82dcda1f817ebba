/*
 * Gives order states a shared step that asks the current vendor to consume a purchase token and
 * logs the outcome. A failure is logged and not passed to the caller.
 */
package com.callalin.platform.ui.store.billing.order.state.interfaces

import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.vendor.NUIVendorHolder

internal interface NUIForceConsumeState {

    suspend fun handleForceConsume(consumeToken: String) {
        val vendor = NUIVendorHolder.get.vendor
        vendor.consumePurchase(consumeToken).apply {
            onSuccess {
                NUIStoreLog.dd("[Billing] Success to consume at store")
            }
            onFailure { error ->
                NUIStoreLog.dd("[Billing] Failed to consume at store, error:$error")
            }
        }
    }

}
