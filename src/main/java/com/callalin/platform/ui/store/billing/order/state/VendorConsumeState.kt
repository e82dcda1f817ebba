/*
 * Finishes a paid order at the vendor by acknowledging or consuming the purchase, chosen by the
 * type of the transaction's first payment product. process picks the path, and each private helper
 * calls the current vendor from NUIVendorHolder with the transaction's vendorToken and then writes
 * the vendor's country code onto the transaction. process turns any failure result into a thrown
 * NUIStoreError, so callers see failure only as an exception.
 */
package com.callalin.platform.ui.store.billing.order.state

import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIPaymentProduct
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import com.callalin.platform.ui.store.vendor.common.NUISubscriptionVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendor

internal class VendorConsumeState(
    override val transaction : NUIStoreMutableTransaction
) : NUIOrderState {

    /**
     * The status is fixed and does not depend on whether process succeeds.
     */
    override val status: NUIStoreTransactionStatus
        get() = NUIStoreTransactionStatus.PaymentCompleted

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to consume at vendor.")

        var purchaseResult : Result<Unit>? = null

        // Only the first payment product decides the path, and an empty list throws before any
        // vendor call.
        val paymentProduct : NUIPaymentProduct = transaction.paymentProducts.firstOrNull()
            ?: throw NUIStoreErrors.billingParameterInvalidError("in VendorConsumeState, transaction.paymentProducts is empty.")

        when(paymentProduct.productType){
            NUIProductType.AutoRenewable,
            NUIProductType.NonConsumable -> {
                // AutoRenewable and NonConsumable share the acknowledge path, while Consumable
                // takes the consume path.
                purchaseResult = acknowledgePurchase()
            }
            NUIProductType.Consumable -> {
                purchaseResult = consumePurchase()
            }
            else -> {
                // Any other product type becomes a failure result, which is rethrown below in the
                // same way as a vendor failure.
                purchaseResult =  Result.failure(NUIStoreErrors.unknownError("Not supported ProductType."))
            }
        }

        // Success only logs, while a failure is cast to NUIStoreError, logged and rethrown, so
        // process ends by exception rather than by a return value.
        purchaseResult.fold(
            onSuccess = { purchase : Unit ->
                NUIStoreLog.dd("[consumePurchase - success]")
            },
            onFailure = { failure : Throwable ->

                (failure as NUIStoreError).also {
                    NUIStoreLog.dd("[consumePurchase - fail] error:$it")
                    throw it
                }
            }
        )
    }


    private suspend fun consumePurchase(): Result<Unit> {
        val nuiVendor : NUIVendor = NUIVendorHolder.get.vendor
        val purchaseResult  = nuiVendor.consumePurchase(transaction.vendorToken)
        // The country code is written before the result is returned, so it is stored whether the
        // consume succeeded or failed.
        transaction.vendorCountryCode = NUIVendorHolder.get.vendor.countryCode
        return purchaseResult
    }

    private suspend fun acknowledgePurchase(): Result<Unit> {
        val vendor: NUIVendor = NUIVendorHolder.get.vendor


        // A vendor without subscription support gets a failure result at once, with no vendor call
        // and vendorCountryCode left unchanged.
        if(vendor !is NUISubscriptionVendor){
            return Result.failure(
                NUIStoreErrors.unknownError("Not implements NUISubscriptionVendor.")
            )
        }

        val purchaseResult  = vendor.acknowledgePurchase(transaction.vendorToken)

        // The country code is recorded even when acknowledging failed.
        transaction.vendorCountryCode = vendor.countryCode

        return purchaseResult
    }
}
