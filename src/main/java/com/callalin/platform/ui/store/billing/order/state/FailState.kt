/*
 * Runs the failure step of a billing order. It first makes sure the transaction carries an error,
 * assigning an invalid-fail-state error when none was recorded, and then logs that error with the
 * transaction dump. The isFailState extension lets callers test any order state for this type.
 */
package com.callalin.platform.ui.store.billing.order.state

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreLog.StoreFeatureKey
import com.callalin.platform.ui.store.NUIVendorErrorCodeConstants
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

internal class FailState(
    override val transaction: NUIStoreMutableTransaction
) : NUIOrderState {

    override val status = NUIStoreTransactionStatus.Failed

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Failure during processing.")

        // After this block transaction.error is never null, so later readers always find a cause.
        if (transaction.error == null) {
            NUIStoreLog.dd("[Billing] in FailState, unknown issue.")

            transaction.error = NUIStoreErrors.billingInvalidFailStateError()
        }

        transaction.error?.let {
            // Errors whose code equals the user-cancel vendor code skip the error log. Every other
            // code is logged, including the fallback assigned above.
            if(it.code != NUIVendorErrorCodeConstants.PurchaseUserCancel.rawValue) {
                NUIStoreLog.e(
                    category = Store.BILLING,
                    message = "Failure during processing. code:${it.code}, message:${it.errorDescription}",
                    features = mapOf(
                        StoreFeatureKey.StoreTransaction to transaction.toString()
                    )
                )
            }
        }
    }
}

/**
 * Kotlin classes are final by default, so this is true only for FailState instances.
 */
internal val NUIOrderState.isFailState: Boolean
    get() = this is FailState
