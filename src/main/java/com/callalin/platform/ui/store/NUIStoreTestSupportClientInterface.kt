/*
 * Declares test-only store operations: clearing transactions and simulating an out-of-app payment,
 * which returns a Boolean.
 */
package com.callalin.platform.ui.store

import android.app.Activity

internal interface NUIStoreTestSupportClientInterface {
    suspend fun clearTransactions()
    suspend fun simulateOutOfAppPayment(
        activity: Activity,
        productId: String,
        isPromotion: Boolean
    ): Boolean
}
