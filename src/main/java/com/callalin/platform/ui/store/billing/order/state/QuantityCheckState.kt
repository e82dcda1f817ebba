/*
 * Decides, from the transaction's first payment product, whether a quantity dialog appears before
 * payment, with behaviour chosen by the active vendor. For GOOGLE, a caution dialog is shown only
 * for restricted multi-quantity products with 1 to 9 units available. For ONE, a selection dialog
 * is shown when the transaction's flag asks for it and more than one unit is available, and the
 * chosen quantity is written back to the product. Other vendors pass through unchanged, and a
 * dialog failure is rethrown as a store error.
 */
package com.callalin.platform.ui.store.billing.order.state

import android.app.Activity

import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreViewDelegate
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.model.NUIVendorType
import com.callalin.platform.ui.store.vendor.NUIVendorHolder

/**
 *
 * @property transaction NUIStoreMutableTransaction
 * @property activity Activity
 * @property viewDelegate NUIStoreViewDelegate
 * @property status NUIStoreTransactionStatus
 * @constructor
 */
internal class QuantityCheckState(
    override val transaction: NUIStoreMutableTransaction,
    private val activity: Activity,
    private val viewDelegate: NUIStoreViewDelegate
) : NUIOrderState {
    /**
     * Status.
     *
     */
    override val status = NUIStoreTransactionStatus.QuantityChecked

    /**
     * The checks run in order, and the first one that fails returns false with a debug log. An
     * empty product list also yields false. Example: availableQuantity 10 falls outside 1..9, so
     * no caution is shown, while 3 passes.
     */
    private val showMultiQuantityPaymentCautionDialog: Boolean
        get() {
            val product = transaction.paymentProducts.firstOrNull()
                ?: return false

            if (!product.multiQuantityEnabled) {
                NUIStoreLog.dd("no action for multi quantity payment caution dialog. multiQuantityEnabled(transaction): false")
                return false
            }

            if (!product.restricted) {
                NUIStoreLog.dd("no action for multi quantity payment caution dialog. restricted(transaction): false")
                return false
            }

            if (product.availableQuantity !in 1 .. 9) {
                NUIStoreLog.dd("no action for multi quantity payment caution dialog. availableQuantity(transaction): ${product.availableQuantity}")
                return false
            }

            return true
        }

    /**
     * Unlike the caution check, this one does not require restriction but does require the
     * transaction's quantityDialogFlag. An availableQuantity of 1 or less skips the dialog.
     */
    private val showMultiQuantitySelectionDialog: Boolean
        get() {
            val product = transaction.paymentProducts.firstOrNull()
                ?: return false

            if (!product.multiQuantityEnabled) {
                NUIStoreLog.dd("no action for multi quantity payment caution dialog. multiQuantityEnabled(transaction): false")
                return false
            }

            if (!transaction.quantityDialogFlag) {
                NUIStoreLog.dd("no action for multi quantity payment selection dialog. quantityDialogFlag(transaction): false")
                return false
            }

            if (product.availableQuantity <= 1) {
                NUIStoreLog.dd("no action for multi quantity payment caution dialog. availableQuantity(transaction): ${product.availableQuantity}")
                return false
            }

            return true
        }

    private suspend fun processForGoogle() {
        // An empty product list raises an error here, whereas the getters would simply return
        // false for it.
        val product = transaction.paymentProducts.firstOrNull()
            ?: throw NUIStoreErrors.billingParameterInvalidError(
                failureReason = "in QuantityCheckState, transaction.paymentProducts is empty."
            )

        if (!showMultiQuantityPaymentCautionDialog)
            return

        // Only the failure case is handled here. The dialog's result value is not used, and the
        // product quantity is left unchanged.
        viewDelegate.showMultiQuantityPaymentCautionDialog(
            activity = activity,
            maxQuantity = product.availableQuantity,
        ).onFailure {
            // The failure is cast to NUIStoreError, so any other Throwable type raises
            // ClassCastException instead.
            throw it as NUIStoreError
        }

    }

    private suspend fun processForOne() {
        val product = transaction.paymentProducts.firstOrNull()
            ?: throw NUIStoreErrors.billingParameterInvalidError(
                failureReason = "in QuantityCheckState, transaction.paymentProducts is empty."
            )

        if (!showMultiQuantitySelectionDialog)
            return

        val result = viewDelegate.showMultiQuantitySelectionDialog(
            activity = activity,
            maxQuantity = product.availableQuantity,
        )
        // The selected value is cast to Int and clamped to at least 1. For example, a selection of
        // 0 stores quantity 1, while 4 stores 4.
        result.onSuccess { quantity ->
            product.quantity =
                maxOf(quantity as Int, 1)
        }.onFailure { throwable ->
            throw throwable as NUIStoreError
        }
    }

    /**
     * Quantity selection.
     *
     */
    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to check quantity.")

        // The vendor type is read from NUIVendorHolder at call time, so the same state takes a
        // different path for each vendor.
        when(NUIVendorHolder.get.type) {
            NUIVendorType.GOOGLE -> { processForGoogle() }
            NUIVendorType.ONE -> { processForOne() }
            else -> {}
        }
    }
}
