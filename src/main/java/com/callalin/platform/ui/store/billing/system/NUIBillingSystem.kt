/*
 * Contract shared by the billing backends for purchase, product lookup and restore, all of them
 * suspending. A payment returns its transaction directly, so its failures are carried in the
 * transaction status, while product lookup reports failures through Result.
 */
package com.callalin.platform.ui.store.billing.system

import android.app.Activity
import com.callalin.platform.ui.store.NUIStoreViewDelegate
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.model.NUIStoreTransaction

interface NUIBillingSystem {
    suspend fun requestPayment(activity: Activity, params: NUIPaymentParams, viewDelegate: NUIStoreViewDelegate): NUIStoreTransaction

    suspend fun requestProducts(productIds: List<String>): Result<List<NUIStoreProduct>>

    suspend fun restore(params: NUIRestoreParams): List<NUIStoreTransaction>
}
