/*
 * Declares suspend dialogs for multi-quantity purchases; selection yields the chosen quantity in a
 * Result.
 */
package com.callalin.platform.ui.store

import android.app.Activity

interface NUIStoreViewDelegate {
    suspend fun showMultiQuantitySelectionDialog(
        activity: Activity,
        maxQuantity: Int
    ): Result<Int>

    suspend fun showMultiQuantityPaymentCautionDialog(
        activity: Activity,
        maxQuantity: Int
    ): Result<Unit>
}
