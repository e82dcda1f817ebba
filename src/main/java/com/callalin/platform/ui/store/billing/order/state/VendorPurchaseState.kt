/*
 * Runs the vendor's purchase flow for the transaction's first payment product and stores the
 * resulting vendor purchase on the transaction. It first checks for an empty product list and an
 * empty trimmed product id, then calls the current vendor from NUIVendorHolder. That call passes
 * the activity, the quantity, the stampId as payload and the encrypted user id. It records the
 * vendor country code and rethrows any failure as NUIStoreError.
 */
package com.callalin.platform.ui.store.billing.order.state

import android.app.Activity
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIPaymentProduct
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import com.callalin.platform.ui.store.vendor.common.NUIVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase

/**
 * The activity is handed straight to the vendor's purchaseProduct call.
 */
internal class VendorPurchaseState(
    override val transaction: NUIStoreMutableTransaction,
    val activity : Activity
) : NUIOrderState {

    /**
     * The status is fixed and does not depend on whether process succeeds.
     */
    override val status: NUIStoreTransactionStatus
        get() = NUIStoreTransactionStatus.VendorPurchased

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to purchase at vendor.")

        //상품 목록이 비어있을 경우 exception
        val paymentProduct : NUIPaymentProduct = transaction.paymentProducts.firstOrNull()
            ?: throw NUIStoreErrors.billingParameterInvalidError("in VendorPurchaseState, transaction.paymentProducts is empty.")

        // The id is trimmed first, so one made only of spaces counts as empty, and the vendor
        // receives the trimmed value, for example " gem_100 " becomes "gem_100".
        val productId = paymentProduct.productId.trim().also { productId ->

            //상품ID가 비어있을 경우
            if(productId.isEmpty()){
                throw NUIStoreErrors.billingParameterInvalidError("in VendorPurchaseState, ProductId is empty.")
            }
        }

        val vendor : NUIVendor = NUIVendorHolder.get.vendor

        val purchaseResult = vendor.purchaseProduct(
            activity = activity,
            productId = productId,
            quantity = paymentProduct.quantity,
            payload = transaction.stampId,
            encryptedUserId = transaction.encryptedUserId
        )

        // This is set before the result is inspected, so the country code is stored even when the
        // purchase fails.
        transaction.vendorCountryCode = NUIVendorHolder.get.vendor.countryCode

        purchaseResult.fold(
            onSuccess = {purchase : NUIVendorPurchase ->

                NUIStoreLog.dd("[purchaseProduct - success] purchase:$purchase")

                transaction.apply {
                    // vendorPurchase is assigned only on success, and a failure leaves it as it
                    // was.
                    transaction.vendorPurchase =  purchase
                }
            },
            onFailure = {failure ->

                (failure as NUIStoreError).also {
                    NUIStoreLog.dd("[purchaseProduct - fail] error:$it")
                    // Rethrowing makes a failed purchase end process with an exception, after it
                    // has been logged.
                    throw it
                }
            }
        )
    }
}
