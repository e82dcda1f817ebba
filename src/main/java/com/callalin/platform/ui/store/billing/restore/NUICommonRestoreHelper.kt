/*
 * Restores transactions strictly in order by taking each one from the front of the caller's list
 * and recursing. Each order finishes before the next begins, so on normal return the caller's list
 * is empty.
 */
package com.callalin.platform.ui.store.billing.restore

import com.callalin.platform.ui.store.billing.order.NUIOrder
import com.callalin.platform.ui.store.billing.order.NUIOrderStateFactory
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction

internal class NUICommonRestoreHelper {

    internal suspend fun resolveTransactions(mutableTransactions: MutableList<NUIStoreMutableTransaction>) {
        if (mutableTransactions.isEmpty()) {
            return
        }
        val transaction = mutableTransactions.removeAt(0)
        NUIOrder(transaction, NUIOrder.RequestAPIType.Restore).process {
            NUIOrderStateFactory.getRestoreList(transaction)
        }
        resolveTransactions(mutableTransactions)
    }

}
