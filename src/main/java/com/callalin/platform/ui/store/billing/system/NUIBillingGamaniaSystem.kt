/*
 * Wraps another billing system and first asks a server which product IDs the market accepts. A
 * payment request checks only the first product ID. If that ID is missing, the lookup fails or the
 * server does not list it, the request returns a Failed transaction; otherwise the wrapped system
 * takes over. A product query fetches the accepted IDs through the wrapped system and adds the
 * rejected IDs as products holding only their id. Restore passes straight through to the wrapped
 * system.
 */
package com.callalin.platform.ui.store.billing.system

import android.app.Activity
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreViewDelegate
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.model.NUIStoreTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import java.util.Locale
import org.json.JSONArray

class NUIBillingGamaniaSystem(private val system: NUIBillingUniversalSystem) : NUIBillingSystem {
    override suspend fun requestPayment(
        activity: Activity,
        params: NUIPaymentParams,
        viewDelegate: NUIStoreViewDelegate,
    ): NUIStoreTransaction {

        // An empty product list fails here with a parameter error, before any network call is
        // made.
        val productId = params.products.firstOrNull()?.productId ?: return NUIStoreTransaction(
            status = NUIStoreTransactionStatus.Failed,
            products = params.products,
            error = NUIStoreErrors.billingParameterInvalidError("ProductId is empty.")
        )

        // Lookup failures become Failed transactions that carry the store error produced by
        // requestMarketProducts.
        val products = requestMarketProducts(listOf(productId)).getOrElse {
            return NUIStoreTransaction(
                status = NUIStoreTransactionStatus.Failed,
                products = params.products,
                error = it as NUIStoreError
            )
        }

        // The server answers with the requested IDs it recognises, so a request for ["a"] that
        // gets [] back fails here as unregistered.
        if (!products.contains(productId)) {
            return NUIStoreTransaction(
                status = NUIStoreTransactionStatus.Failed,
                products = params.products,
                error = NUIStoreErrors.vendorUnregisteredProductError("Product is unregistered in galaxy system.")
            )
        }

        // The wrapped system runs the actual purchase flow only after the market check has passed.
        return system.requestPayment(activity, params, viewDelegate)
    }

    override suspend fun requestProducts(productIds: List<String>): Result<List<NUIStoreProduct>> {
        val validProductIds = requestMarketProducts(productIds).getOrElse {
            return Result.failure(it as NUIStoreError)
        }

        // When the server accepts none of the IDs, the wrapped system is never called, and every
        // requested ID comes back as a product with only its id set.
        if (validProductIds.isEmpty()) return Result.success(productIds.map {
            NUIStoreProduct(
                id = it
            )
        })

        // If the request was [a, b, c] and the server accepted [a, c], then b becomes an error
        // product and is added after the wrapped system's products for a and c.
        val errorProducts = (productIds - validProductIds.toSet()).map { NUIStoreProduct(id = it) }

        return system.requestProducts(validProductIds)
            .onSuccess { products ->
                return Result.success(products + errorProducts)
            }.onFailure {
                // If the wrapped system fails, the error products are dropped and only the failure
                // is returned.
                return Result.failure(it)
            }
    }

    private suspend fun requestMarketProducts(productIds: List<String>): Result<List<String>> {
        // The ID list is turned into a JSON array and then base64-encoded. The device country
        // comes from the default locale, and the market country comes from the current vendor.
        val nxSdkServerApiObject = NXPStampApi.Sdk(
            api = NXPStampApi.SdkApi.MarketProducts(
                ticket = NUIStore.ticket,
                marketType = NUIStore.marketType,
                clientId = NUIStore.clientId,
                pids = JSONArray(productIds).base64EncodeStr(),
                deviceCountry = Locale.getDefault().country,
                marketCountry = NUIVendorHolder.get.vendor.countryCode
            )
        )

        return NXPStampApiService().marketProducts(nxSdkServerApiObject)
            .onFailure {
                // The server error is logged as JSON before it is turned into a store error.
                NUIStoreLog.e(Store.BILLING, "[market products - fail]", mapOf(
                    NUIStoreLog.StoreFeatureKey.StoreError to (it as NXPError).toJsonString().toString()
                ))
                return Result.failure(NUIStoreErrors.stampError(it))
            }.onSuccess {
                NUIStoreLog.dd("[market products - success] responseObject:$it")
                return Result.success(it.pids)
            }.map { it.pids }
    }

    override suspend fun restore(params: NUIRestoreParams): List<NUIStoreTransaction> {
        return system.restore(params)
    }
}
