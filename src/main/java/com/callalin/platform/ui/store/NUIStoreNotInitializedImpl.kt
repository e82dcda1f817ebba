/*
 * Stands in for the store client when the store could not be set up, answering every call with the
 * single error given at construction. Suspend calls that return data fail with that error, payment
 * and restore return it alongside a failed or empty result, and the UI and observer calls do
 * nothing.
 */
package com.callalin.platform.ui.store

import android.app.Activity
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIProductsParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreItem
import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.model.NUIStoreTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.model.NUIVendorType

internal class NUIStoreNotInitializedImpl(
    private val reasonError: NUIStoreError,
) : NUIStoreClientInterface {

    /**
     * Fixed placeholder state: both initialized flags stay false and the vendor type is UNKNOWN.
     */
    override var deliveryVersion: Int = 0
    override var storeInitialized: Boolean = false
    override var vendorInitialized: Boolean = false
    override var marketType: String = ""
    override var vendorType: NUIVendorType = NUIVendorType.UNKNOWN

    /**
     * Never contacts a vendor; the stored error is wrapped as the failure.
     */
    override suspend fun requestProducts(params: NUIProductsParams): Result<List<NUIStoreProduct>> {
        return Result.failure(reasonError)
    }

    /**
     * Returns the error twice: as the pair's first element and inside a Failed transaction that
     * echoes the requested products, so callers reading either part see the same cause.
     */
    override suspend fun requestPayment(
        activity: Activity,
        params: NUIPaymentParams,
    ): Pair<NUIStoreError, NUIStoreTransaction> {
        return Pair(
            reasonError,
            NUIStoreTransaction(
                status = NUIStoreTransactionStatus.Failed,
                products = params.products,
                error = reasonError,
            )
        )
    }

    /**
     * An empty transaction list goes with the error.
     */
    override suspend fun restore(
        activity: Activity?,
        params: NUIRestoreParams,
    ): Pair<NUIStoreError, List<NUIStoreTransaction>> {
        return Pair(reasonError, listOf())
    }

    override fun requestStoreReview(activity: Activity) {
        // Nothing to do
    }

    override fun openSubscriptionManagement(activity: Activity, productId: String?) {
        // Nothing to do
    }

    override fun openPaymentMethodsManagement(activity: Activity) {
        // Nothing to do
    }

    /**
     * Fails with the stored error whatever ids and item code are passed.
     */
    override suspend fun checkPurchasableItem(clientId: String, userId: String, itemCode: String): Result<NUIStoreItem> {
        return Result.failure(reasonError)
    }

    /**
     * The observer is not kept, so it is never invoked.
     */
    override suspend fun setOutOfAppPurchasesObserver(observer: () -> Unit) {
        // Nothing to do
    }
}
