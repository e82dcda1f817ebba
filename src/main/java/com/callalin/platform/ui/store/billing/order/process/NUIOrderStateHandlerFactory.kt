/*
 * Builds the handler for one order. It always makes a real handler and wraps it in the debug proxy
 * only if a debug activity is set at that moment, so setting or clearing the activity later does
 * not change an existing handler.
 */
package com.callalin.platform.ui.store.billing.order.process

import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction

internal class NUIOrderStateHandlerFactory {
    companion object {
        fun create(transaction: NUIStoreMutableTransaction, requestAPIType:String): NUIOrderStateHandler {
            var processHandler: NUIOrderStateHandler = NUIOrderRealStateHandler(transaction, requestAPIType)
            NUIStore.activityForDebug?.let { unused ->
                processHandler = NUIOrderProxyStateHandler(processHandler)
            }
            return processHandler
        }
    }
}
