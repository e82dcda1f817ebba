/*
 * Routes store requests for payment, product lookup and restore to a billing system chosen by the
 * params' system type, after checking their input. Payment and product lookup reject bad input
 * early, before any system is created. Payment always shows a loading bar while the system call
 * runs. Restore shows one only when the params ask for it. Each public method builds its own
 * system through getSystem, so no state is shared between calls.
 */
package com.callalin.platform.ui.store.billing

import android.app.Activity
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreViewDelegate
import com.callalin.platform.ui.store.billing.system.NUIBillingGamaniaSystem
import com.callalin.platform.ui.store.billing.system.NUIBillingSystem
import com.callalin.platform.ui.store.billing.system.NUIBillingUniversalSystem
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIProductsParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.model.NUIStoreSystemType
import com.callalin.platform.ui.store.model.NUIStoreTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.ui.NUILoadingProgressBar

class NUIBillingHandler {

    /**
     * A universal system is always created first; for Gamania it is passed into a Gamania system
     * that wraps it, and any other type returns the universal system itself.
     */
    private fun getSystem(systemType: NUIStoreSystemType): NUIBillingSystem {
        var currentSystem: NUIBillingSystem = NUIBillingUniversalSystem()
        @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
        when (systemType) {
            NUIStoreSystemType.Gamania -> {
                currentSystem = NUIBillingGamaniaSystem(currentSystem as NUIBillingUniversalSystem)
            }
            else -> {}
        }
        return currentSystem
    }

    

    suspend fun requestPayment(
        activity          : Activity,
        params            : NUIPaymentParams,
        viewDelegate      : NUIStoreViewDelegate,
    ): NUIStoreTransaction {
        NUIStoreLog.dd("requestPayment params:$params")
        val productsSize = params.products.size
        // Only exactly one product gets through: 2 products fail as not supported and 0 products
        // fail as an invalid parameter, both returning Failed with the given products and without
        // showing loading or asking any system.
        if (productsSize > 1) {
            return NUIStoreTransaction(
                status = NUIStoreTransactionStatus.Failed,
                products   = params.products,
                error         = NUIStoreErrors.storeNotSupportError("Payment in mobile does not support MP(Multi Products).")
            )
        }
        if (productsSize == 0) return NUIStoreTransaction(
            status = NUIStoreTransactionStatus.Failed,
            products   = params.products,
            error         = NUIStoreErrors.billingParameterInvalidError("transaction.paymentProducts is empty.")
        )
        // The loading bar is shown before the system is picked and hidden only after the
        // suspending payment call has returned its transaction.
        val loading = NUILoadingProgressBar().apply { show(activity) }
        val system = getSystem(params.systemType)
        val result = system.requestPayment(activity, params, viewDelegate)
        loading.hide()
        NUIStoreLog.dd("callback payment. transaction:$result")
        return result
    }

    

    suspend fun requestProducts(params: NUIProductsParams): Result<List<NUIStoreProduct>> {
        NUIStoreLog.dd("requestProducts params:$params")
        // Duplicates are dropped before trimming, so ["a", "a ", " "] keeps 3 entries through
        // toSet, trims to ["a", "a", ""] and filters to ["a", "a"].
        val productIds = params.productIds.toSet().map { it.trim() }.filter { it.isNotEmpty() }
        if (productIds.isEmpty()) {
            // An empty list here, for example one where every id was blank, fails without building
            // a system.
            return Result.failure(NUIStoreErrors.billingParameterInvalidError("ProductIdentifiers is empty."))
        }
        val system = getSystem(params.systemType)
        return system.requestProducts(productIds)
    }

    

    suspend fun restore(
        activity: Activity?,
        params: NUIRestoreParams
    ): List<NUIStoreTransaction> {
        NUIStoreLog.dd("restore params:$params")
        // The bar exists only when showProgressIndicator is true; the activity, which may be null,
        // goes to show unchanged, and the null-safe hide below covers the false case.
        val loading = when (params.showProgressIndicator) {
            true  -> NUILoadingProgressBar().apply { show(activity) }
            false -> null
        }

        val system = getSystem(params.systemType)
        val result = system.restore(params)
        loading?.hide()
        return result
    }

    
}
