/*
 * Contract shared by the real handler and the debug proxy: each exposes the order's transaction
 * and runs states through process or processFail.
 */
package com.callalin.platform.ui.store.billing.order.process

import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction

internal interface NUIOrderStateHandler {
    val transaction: NUIStoreMutableTransaction

    /**
     * 상태를 처리한다.
     */
    suspend fun process(state: NUIOrderState)

    /**
     * 실패상태를 처리한다.
     */
    suspend fun processFail(state: NUIOrderState)
}
