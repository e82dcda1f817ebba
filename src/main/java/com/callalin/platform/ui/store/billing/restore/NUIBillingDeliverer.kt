/*
 * Delivers restored transactions one by one, popping each from the caller's queue and running it
 * through the stamp-restore delivery states. Refunded transactions are left out of the result.
 * Finished ones are kept, and the walk goes on to the next. Any other status ends the walk: every
 * transaction still queued is then run through delivery with a forced-stop error, and all of them
 * are added to the result.
 */
package com.callalin.platform.ui.store.billing.restore

import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampStatus
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.billing.order.NUIOrder
import com.callalin.platform.ui.store.billing.order.NUIOrderStateFactory
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import java.util.LinkedList

internal class NUIBillingDeliverer(
    private val untreatedTransactions: LinkedList<NUIStoreMutableTransaction>,
) {

    private val resultTransactions = mutableListOf<NUIStoreMutableTransaction>()

    suspend fun run(): List<NUIStoreMutableTransaction> {
        if (untreatedTransactions.isEmpty()) {
            return resultTransactions
        }

        // pop removes the head of the caller's list, so each recursive call shrinks it by one and
        // recursion depth is bounded by its size.
        val transaction = untreatedTransactions.pop()
        NUIOrder(transaction, NUIOrder.RequestAPIType.StampRestore).process {
            NUIOrderStateFactory.getDeliveryList(transaction)
        }

        when (transaction.deliveryStatus) {
            NXPStampStatus.Refund -> {
                return run()
            }
            NXPStampStatus.Finished -> {
                resultTransactions.add(transaction)
                return run()
            }
            else -> {
                resultTransactions.add(transaction)
                untreatedTransactions.forEach { untreatedTransaction ->
                    val order = NUIOrder(
                        transaction = untreatedTransaction,
                        requestAPIType = NUIOrder.RequestAPIType.StampRestore
                    )
                    // The forced error wraps the error of the transaction that halted the walk,
                    // not that of the queued one.
                    val newError = NUIStoreErrors.innerCheckDeliveryForceStopError(
                        "Tracker deactivated. please try again later.",
                        transaction.error,
                    )
                    order.process {
                        NUIOrderStateFactory.getDeliveryList(
                            transaction = untreatedTransaction,
                            forceError = newError
                        )
                    }
                }
                // forEach does not remove items, so these transactions also stay in
                // untreatedTransactions.
                resultTransactions.addAll(untreatedTransactions)
                return resultTransactions
            }
        }
    }

    /**
     * resultTransactions is never cleared, so a second call returns the first call's entries as
     * well.
     */
    suspend fun start(): List<NUIStoreMutableTransaction> {
        return run()
    }
}
