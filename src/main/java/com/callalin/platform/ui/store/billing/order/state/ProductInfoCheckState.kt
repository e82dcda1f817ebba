/*
 * Queries the stamp API's product endpoint for the transaction's first payment product. It copies
 * the returned availability quantity, multi-quantity flag and restriction flag onto that product
 * object. Because the object is the list element itself, the transaction's product list shows the
 * server's values afterwards. A failed result is logged and rethrown as a stamp error, so process
 * either updates the product or throws.
 */
package com.callalin.platform.ui.store.billing.order.state

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreLog.StoreFeatureKey
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

internal class ProductInfoCheckState(
    override val transaction: NUIStoreMutableTransaction
) : NUIOrderState {
    override val status: NUIStoreTransactionStatus = NUIStoreTransactionStatus.ProductInfoChecked

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to check product at stamp.")

        // An empty product list throws a parameter-invalid error before any request is made.
        val paymentProduct = transaction.paymentProducts.firstOrNull() ?: throw NUIStoreErrors.billingParameterInvalidError(
            "in ProductInfoCheckState, transaction.paymentProducts is empty."
        )

        // The product lookup sends only the ticket, the market type and the product id; no user or
        // transaction fields are included.
        val api = NXPStampApi.Sdk(
            NXPStampApi.SdkApi.Product(
                ticket = NUIStore.ticket,
                marketType = NUIStore.marketType,
                productId = paymentProduct.productId
            )
        )

        val apiService = NXPStampApiService()

        // product returns a Result; success and failure are handled by the two blocks below, and
        // only one of them can run.
        val result = apiService.product(api)

        if (result.isSuccess) {
            val productResult = result.getOrThrow()
            NUIStoreLog.dd("[product info - success] response:${productResult}")

            // These writes mutate the element held in transaction.paymentProducts, not a copy.
            paymentProduct.availableQuantity = productResult.availableQuantity
            paymentProduct.multiQuantityEnabled = productResult.multiQuantityEnabled
            paymentProduct.restricted = productResult.restricted
        }

        result.exceptionOrNull()?.let {
            // The cast to NXPError allows serializing the error for the log and wrapping it with
            // stampError.
            val error = it as NXPError

            NUIStoreLog.e(
                category = Store.BILLING,
                message = "[product info - fail]",
                features = mapOf(
                    StoreFeatureKey.StoreError to error.toJsonString().toString()
                )
            )

            throw NUIStoreErrors.stampError(error)
        }
    }
}
