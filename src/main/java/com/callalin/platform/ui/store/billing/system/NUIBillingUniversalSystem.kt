/*
 * Runs payments, product lookups and restores for the universal billing system through the vendor
 * held by NUIVendorHolder. A payment builds one mutable transaction and gives it to an NUIOrder,
 * which runs the state list returned by its process block. The method then returns the
 * transaction's get() result. Product lookups pass straight to the vendor and are converted to
 * store products, and restores are handed to NUIBillingRestore.
 */
package com.callalin.platform.ui.store.billing.system

import android.app.Activity

import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreViewDelegate
import com.callalin.platform.ui.store.billing.NUIBillingRestore
import com.callalin.platform.ui.store.billing.order.NUIOrder
import com.callalin.platform.ui.store.billing.order.NUIOrderStateFactory
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.model.NUIStoreTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import com.callalin.platform.ui.store.vendor.extensions.toStoreProduct

class NUIBillingUniversalSystem : NUIBillingSystem {
    override suspend fun requestPayment(
        activity: Activity,
        params: NUIPaymentParams,
        viewDelegate: NUIStoreViewDelegate
    ): NUIStoreTransaction {
        // The transaction starts as Initialized and carries the caller's params and the vendor's
        // country code; this same instance is given to the order and to both state factories.
        val transaction = NUIStoreMutableTransaction(NUIStoreTransactionStatus.Initialized).also {
            it.paymentParams = params
            it.vendorCountryCode = NUIVendorHolder.get.vendor.countryCode
        }

        val order = NUIOrder(
            requestAPIType = NUIOrder.RequestAPIType.Purchase,
            transaction = transaction
        )
        // The block returns the order's state list, and needToCheckDelivery is read each time the
        // block runs.
        order.process {
            val paymentList = NUIOrderStateFactory.getPaymentList(activity, transaction, viewDelegate)
            // Delivery states are appended only for delivery version 2 when a delivery check is needed
            if (NUIStore.deliveryVersion == 2 && transaction.needToCheckDelivery) {
                // List plus keeps the payment states first and adds the delivery states after
                // them.
                paymentList + NUIOrderStateFactory.getDeliveryList(transaction)
            } else {
                paymentList
            }

        }

        return transaction.get()
    }

    override suspend fun requestProducts(productIds: List<String>): Result<List<NUIStoreProduct>> {
        val result = NUIVendorHolder.get.vendor.requestProducts(productIds)

        // A failure is cast to NUIStoreError, logged and returned as a new failure, so the code
        // below runs only on success.
        result.exceptionOrNull()?.let {
            val error = it as NUIStoreError
            NUIStoreLog.dd("[requestProducts - fail] error:$error")
            return  Result.failure(error)
        }

        // getOrThrow cannot throw here because failures have already returned; the whole vendor
        // list is logged, then each item is converted with toStoreProduct.
        return result
            .getOrThrow()
            .also {
                NUIStoreLog.dd("[requestProducts - success] product:$it")
            }
            .map {
                it.toStoreProduct()
            }
            .let {
                Result.success(it)
            }
    }

    /**
     * Each restored transaction is returned through its get() result, in the order restoreAll
     * gives.
     */
    override suspend fun restore(params: NUIRestoreParams): List<NUIStoreTransaction> {
        return NUIBillingRestore(params)
            .restoreAll()
            .map {
                it.get()
            }
    }

}
