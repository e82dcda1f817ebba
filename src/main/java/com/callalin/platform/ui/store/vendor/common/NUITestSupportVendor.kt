package com.callalin.platform.ui.store.vendor.common

import android.app.Activity

/**
 * Interface for testing purposes.
 * **WARNING: This must not be used in production code.**
 */
internal interface NUITestSupportVendor {
    /**
     * **WARNING: This must not be used in production code.**
     */
    suspend fun simulateOutOfAppPayment(activity: Activity, productId: String, isPromotion: Boolean): Boolean

    /**
     * **WARNING: This must not be used in production code.**
     */
    suspend fun clearTransactions()
}
