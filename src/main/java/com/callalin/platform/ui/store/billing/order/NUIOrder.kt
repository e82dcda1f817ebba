/*
 * Runs one store transaction through a sequence of order states, each passed to a handler built
 * from the transaction and the request type's raw value. Any thrown error ends the run in
 * FailState instead.
 */
package com.callalin.platform.ui.store.billing.order

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.billing.order.process.NUIOrderStateHandlerFactory
import com.callalin.platform.ui.store.billing.order.state.FailState
import com.callalin.platform.ui.store.billing.order.state.VendorCheckState
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

class NUIOrder internal constructor(
    private val transaction: NUIStoreMutableTransaction,
    requestAPIType: RequestAPIType
) {
    enum class RequestAPIType(val rawValue: String) {
        Purchase("purchase"),
        Restore("restore"),
        StampRestore("stamp_restore"),
    }

    private val stateHandler = NUIOrderStateHandlerFactory.create(transaction, requestAPIType.rawValue)

    suspend fun process(stateList: () -> List<NUIOrderState>) {
        try {
            // The vendor check runs before stateList is invoked, so the list builder sees whatever
            // status the check leaves.
            if (transaction.status == NUIStoreTransactionStatus.Initialized) {
                stateHandler.process(
                    state = VendorCheckState(transaction)
                )
            }

            val stateListValue = stateList()
            // An empty list, as getPaymentList returns when there is no payment product, counts as
            // an error and ends in FailState.
            if (stateListValue.isEmpty()) throw NUIStoreErrors.billingUnknownOrderStateError()

            for (state in stateListValue) {
                stateHandler.process(state = state)
            }

        } catch (error: Throwable) {
            // Only NUIStoreError values are stored on the transaction; any other throwable is just
            // logged.
            if (error is NUIStoreError) {
                transaction.error = error
            } else {
                NUIStoreLog.e(category = Store.BILLING, "error is not store error. error:$error")
            }

            stateHandler.processFail(state = FailState(transaction))
        }

        NUIStoreLog.dd("order completed.")
    }
}
