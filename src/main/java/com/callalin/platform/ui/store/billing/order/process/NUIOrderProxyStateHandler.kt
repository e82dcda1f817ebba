/*
 * Wraps another state handler so that, when NUIStore.activityForDebug is set, a blocking dialog
 * titled with the state name asks before each state is passed on. Answering NO marks the shared
 * transaction Failed and throws, which stops the order before the wrapped handler runs. Fail
 * states show only a YES button, so they can be confirmed but never stopped. processFail does
 * nothing once the transaction is already Failed, so a stopped order is not prompted again.
 */
package com.callalin.platform.ui.store.billing.order.process

import android.app.AlertDialog
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.billing.order.state.isFailState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 디버그 액티비티가 있을 때 각 상태 처리 전에 계속 진행할지 묻는다.
 */
internal class NUIOrderProxyStateHandler(private val handler: NUIOrderStateHandler) :
    NUIOrderStateHandler {
    /**
     * Taken from the wrapped handler once, at construction, so status changes made here land on
     * the object the inner handler was created with.
     */
    override val transaction: NUIStoreMutableTransaction = handler.transaction

    /**
     * Returns true at once when no debug activity is set; otherwise suspends until a button is
     * tapped, and the non-cancelable dialog leaves the buttons as the only way to resume. With
     * visibleNoButton false the result can only be true.
     */
    private suspend fun checkContinue(stateName: String, visibleNoButton: Boolean): Boolean {
        return NUIStore.activityForDebug?.let { context ->
            suspendCancellableCoroutine<Boolean> { continuation ->
                val builder = AlertDialog.Builder(context)
                builder.setTitle(stateName)
                builder.setMessage("Continue?")
                builder.setCancelable(false)
                if (visibleNoButton) {
                    builder.setNegativeButton("NO") { _, _ ->
                        continuation.resume(false)
                    }
                }
                builder.setPositiveButton("YES") { _, _ ->
                    continuation.resume(true)
                }
                builder.show()
            }
        } ?: true
    }

    override suspend fun process(state: NUIOrderState) {
        val isErrorState = state.isFailState
        // A fail state named X whose transaction error has code 5 gets the title "X(5)"; a fail
        // state with no error, or any other state, keeps its plain name.
        val stateName = if (isErrorState) transaction.error?.let {
            "${state.stateName}(${it.code})"
        } ?: run {
            state.stateName
        } else {
            state.stateName
        }
        val isContinue = checkContinue(stateName, !isErrorState).also {
            // Status is set to Failed before the throw below, so a later processFail on this
            // handler skips the prompt and the delegate.
            if(!it) transaction.status = NUIStoreTransactionStatus.Failed
        }
        if (isContinue) {
            handler.process(state)
        } else {
            throw NUIStoreErrors.billingInvalidTransactionStateError("force stop in debug mode.")
        }
    }

    /**
     * Skips the state when the transaction is already Failed, whether a NO answer or an earlier
     * processed state set that status.
     */
    override suspend fun processFail(state: NUIOrderState) {
        if (transaction.status != NUIStoreTransactionStatus.Failed) {
            process(state)
        }
    }
}
