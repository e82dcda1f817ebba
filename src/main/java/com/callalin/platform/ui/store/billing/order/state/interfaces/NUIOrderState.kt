/*
 * Contract for one order step: each state reports the status it stands for and the mutable
 * transaction it works on, and runs its work in process.
 */
package com.callalin.platform.ui.store.billing.order.state.interfaces

import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

interface NUIOrderState {

    val status: NUIStoreTransactionStatus

    val stateName: String get() = javaClass.simpleName

    val transaction: NUIStoreMutableTransaction

    suspend fun process()

}
