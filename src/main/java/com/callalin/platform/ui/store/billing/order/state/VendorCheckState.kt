/*
 * Asks the active vendor whether the transaction's first payment product can be bought, then
 * stores the vendor's product and country code on the transaction. status reports VendorChecked,
 * and the optional isRecover flag only changes stateName.
 */
package com.callalin.platform.ui.store.billing.order.state

import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.vendor.NUIVendorHolder

internal class VendorCheckState(
    override val transaction: NUIStoreMutableTransaction,
    isRecover: Boolean = false
) : NUIOrderState {
    override val status: NUIStoreTransactionStatus = NUIStoreTransactionStatus.VendorChecked
    /**
     * This value is computed once at construction, unlike the getters in the subscription states;
     * when isRecover is true, "Recover" is put before the default name.
     */
    override val stateName: String =
        if (isRecover) "Recover" + super.stateName else super.stateName

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to check product at vendor.")
        val product = transaction.paymentProducts.firstOrNull()
            ?: throw NUIStoreErrors.billingParameterInvalidError("in VendorCheckState, transaction.paymentProducts is empty.")
        // Because the id is trimmed, a product id made only of spaces counts as empty and is
        // rejected.
        val productId = product.productId.trim()
        if (productId.isEmpty()) {
            throw NUIStoreErrors.billingParameterInvalidError("in VendorCheckState, ProductId is empty.")
        }
        val result = NUIVendorHolder.get.vendor.checkPurchasableProduct(productId)
        // The country code is copied before the result is examined, so it is recorded even when
        // the check fails.
        transaction.vendorCountryCode = NUIVendorHolder.get.vendor.countryCode
        result
            .onSuccess { vendorProduct ->
                NUIStoreLog.dd("[checkPurchasableProduct - success] product:$product")
                transaction.vendorProduct = vendorProduct
            }
            .onFailure { error ->
                val stampError = error as NUIStoreError
                NUIStoreLog.dd("[checkPurchasableProduct - fail] error:$stampError")
                throw stampError
            }
    }
}
