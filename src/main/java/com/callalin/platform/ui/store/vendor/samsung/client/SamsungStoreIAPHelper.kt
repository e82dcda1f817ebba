/*
 * Wraps the Samsung IAP SDK's callback-based IapHelper in suspend functions that return Kotlin
 * Result values. startServiceConnection must run first: it obtains the IapHelper and sets its
 * operation mode, and until then every other call returns the not-initialized failure. Each
 * suspend method checks readiness, sends one SDK request and suspends until the matching listener
 * fires. The listener logs the outcome, maps SDK errors through SamsungStoreErrorConverter and
 * resumes once with success or failure. The lateinit iapHelper is the only state the methods
 * share.
 */
package com.callalin.platform.ui.store.vendor.samsung.client

import android.content.Context
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.samsung.android.sdk.iap.lib.constants.HelperDefine
import com.samsung.android.sdk.iap.lib.helper.IapHelper
import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo
import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo
import com.samsung.android.sdk.iap.lib.vo.ProductVo
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SamsungStoreIAPHelper {
    /**
     * Assigned only by startServiceConnection. Reading it before that throws, so every method
     * checks isReady before touching it.
     */
    private lateinit var iapHelper: IapHelper

    /**
     * Passed as the product type to getOwnedList and shown in log messages. It is not sent with
     * product-detail or payment requests.
     */
    private val productType = "item"

    // Set IAP HELPER to Production mode for publishing. 개발 중에는 테스트 모드로, 출시시엔 반드시 프로덕션 모드로 설정
    private val IAP_MODE: HelperDefine.OperationMode = HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION

    /**
     * Built once per helper and returned by every suspend method as the failure while isReady is
     * false.
     */
    private val notInitializedError: NUIStoreError =
        NUIStoreErrors.vendorNotInitializedError("IAPHelper is not ready. Try startServiceConnection().")

    init {
        NUIStoreLog.dd("Create SamsungStore IAP Helper.")
    }

    /**
     * True once startServiceConnection has assigned iapHelper. destroy does not reset it, so it
     * stays true for the rest of this helper's life.
     */
    fun isReady() = ::iapHelper.isInitialized

    /**
     * May be called more than once; each call reassigns iapHelper from IapHelper.getInstance and
     * applies IAP_MODE again. It always returns success, so callers cannot detect a failed
     * connection here.
     */
    fun startServiceConnection(context: Context): Result<Unit> {
        iapHelper = IapHelper.getInstance(context)
        iapHelper.setOperationMode(IAP_MODE)

        return Result.success(Unit)
    }

    /**
     * Only logs. No SDK resource is released, and iapHelper stays assigned, so later calls still
     * pass the readiness check.
     */
    fun destroy() {
        NUIStoreLog.dd("Destroying the IAP Client.")
    }

    /**
     * productIds is a single string handed to the SDK as is and reused below to filter the
     * response.
     */
    suspend fun getProductsDetailsAsync(productIds: String): Result<List<ProductVo>> {

        if (!isReady()) {
            return Result.failure(notInitializedError)
        }

        // The coroutine stays suspended until onGetProducts runs. The return after each resume
        // keeps the continuation from being resumed twice, which would throw.
        return suspendCancellableCoroutine { cont ->
            iapHelper.getProductsDetails(
                productIds,
                object : OnGetProductsDetailsListener {
                    override fun onGetProducts(_errorVo: ErrorVo, _productList: java.util.ArrayList<ProductVo>) {
                        if (_errorVo.errorCode != IapHelper.IAP_ERROR_NONE) {

                            NUIStoreLog.e(
                                Store.VENDOR,
                                "Get ProductDetails Response($productType) - Got an error",
                                mapOf(
                                    NUIStoreLog.StoreFeatureKey.StoreError to _errorVo.dump(),
                                ),
                            )

                            cont.resume(Result.failure(SamsungStoreErrorConverter.convertCode(_errorVo)))
                            return
                        }

                        NUIStoreLog.dd("Response from Get ProductDetails($productType). productList: ${_productList.map { "ProductVo(${it.dump()})" }}")

                        // A product is kept when its itemId occurs within the productIds string.
                        // For example, productIds "gem_10,gem_50" keeps a ProductVo with itemId
                        // "gem_50" and drops one with "coin_1".
                        val result: List<ProductVo> = _productList.filter { productIds.contains(it.itemId) }

                        cont.resume(Result.success(result))
                    }
                },
            )
        }
    }

    /**
     *  @param productId in Store Console/Product ID
     *  @param payload Developer payload.
     */
    suspend fun startPaymentFlow(
        productId: String,
        payload: String?,
    ): Result<PurchaseVo> {
        // Checked before suspending, so a call on an unready helper returns the failure at once
        // without contacting the SDK.
        if (!isReady()) {
            return Result.failure(notInitializedError)
        }

        return suspendCancellableCoroutine { cont ->
            iapHelper.startPayment(
                productId,
                payload,
                object : OnPaymentListener {
                    override fun onPayment(_errorVo: ErrorVo, _purchaseVo: PurchaseVo?) {
                        // Any non-zero error code resumes with the converted error, whether or not
                        // the user cancelled. The branch below only chooses the log level, verbose
                        // for a cancel and error for anything else.
                        if (_errorVo.errorCode != IapHelper.IAP_ERROR_NONE) {
                            // Error code 1: the user canceled the payment.
                            if (_errorVo.errorCode == 1) {
                                NUIStoreLog.v("Start Payment Response - User canceled the purchase.")
                            } else {
                                NUIStoreLog.e(
                                    Store.VENDOR,
                                    "Start Payment Response - Got an error.",
                                    mapOf(
                                        NUIStoreLog.StoreFeatureKey.StoreError to _errorVo.dump(),
                                    ),
                                )
                            }

                            cont.resume(Result.failure(SamsungStoreErrorConverter.convertCode(_errorVo)))
                            return
                        }
                        // Logged before the null check, so a missing purchase is recorded as the
                        // text "null".
                        NUIStoreLog.d(
                            Store.VENDOR,
                            "Response from Get Start Payment.",
                            mapOf(
                                NUIStoreLog.StoreFeatureKey.StoreVendorTransaction to (_purchaseVo?.dump() ?: "null"),
                            ),
                        )

                        // This is reached when the SDK reports no error but gives no purchase. It
                        // is reported as a user-cancel error, so callers never receive a success
                        // holding a null PurchaseVo.
                        if (_purchaseVo == null) {
                            cont.resume(
                                Result.failure(
                                    NUIStoreErrors.vendorPurchaseUserCancelError("_purchaseVo is null."),
                                ),
                            )
                            return
                        }

                        NUIStoreLog.v("Start Payment Response - Successful purchase.")

                        cont.resume(Result.success(_purchaseVo))
                    }
                },
            )
        }
    }

    /**
     * Query Purchases.
     */
    suspend fun queryPurchases(): Result<List<OwnedProductVo>> {
        if (!isReady()) {
            return Result.failure(notInitializedError)
        }

        // Requests every owned entry of productType. The listener returns only the ones
        // handlePurchase accepts.
        return suspendCancellableCoroutine { cont ->
            iapHelper.getOwnedList(
                productType,
                object : OnGetOwnedListListener {
                    override fun onGetOwnedProducts(
                        _errorVo: ErrorVo,
                        _ownedList: ArrayList<OwnedProductVo>,
                    ) {
                        if (_errorVo.errorCode != IapHelper.IAP_ERROR_NONE) {
                            NUIStoreLog.e(
                                Store.VENDOR,
                                "Querying purchases($productType) got an error.",
                                mapOf(
                                    NUIStoreLog.StoreFeatureKey.StoreError to _errorVo.dump(),
                                ),
                            )
                            cont.resume(Result.failure(SamsungStoreErrorConverter.convertCode(_errorVo)))
                            return
                        }

                        NUIStoreLog.dd("Querying purchases successful.")

                        // mapNotNull drops every entry for which handlePurchase returns null. An
                        // empty owned list gives a successful empty list, not a failure.
                        val verifiedOwnedList: List<OwnedProductVo> =
                            _ownedList.mapNotNull { handlePurchase(it) }

                        cont.resume(Result.success(verifiedOwnedList))
                    }
                },
            )
        }
    }

    /**
     * Logs each entry, then returns it only when isConsumable is exactly true. The comparison with
     * == true makes both false and null return null, so those entries are filtered out.
     */
    private fun handlePurchase(purchase: OwnedProductVo): OwnedProductVo? {
        NUIStoreLog.d(
            Store.VENDOR,
            "Got a verified.",
            mapOf(
                NUIStoreLog.StoreFeatureKey.StoreVendorTransaction to purchase.toString(),
            ),
        )

        if (purchase.isConsumable == true) {
            return purchase
        }

        return null
    }

    /**
     * purchaseId is passed straight to consumePurchasedItems, and only success or failure comes
     * back to the caller.
     */
    suspend fun consume(purchaseId: String): Result<Unit> {
        if (!isReady()) {
            return Result.failure(notInitializedError)
        }

        return suspendCancellableCoroutine { cont ->
            iapHelper.consumePurchasedItems(
                purchaseId,
                object : OnConsumePurchasedItemsListener {
                    override fun onConsumePurchasedItems(
                        _errorVo: ErrorVo,
                        _consumeList: java.util.ArrayList<ConsumeVo>,
                    ) {
                        if (_errorVo.errorCode != IapHelper.IAP_ERROR_NONE) {
                            NUIStoreLog.e(
                                Store.VENDOR,
                                "Consume async got an error.",
                                mapOf(
                                    NUIStoreLog.StoreFeatureKey.StoreError to _errorVo.dump(),
                                ),
                            )

                            // SDK errors take priority over the empty-list check below, so a
                            // failed call is never reported as already consumed.
                            cont.resume(Result.failure(SamsungStoreErrorConverter.convertCode(_errorVo)))

                            return
                        }
                        // A success code with no ConsumeVo entries is treated as an already
                        // consumed purchase. It surfaces as a not-owned error instead of success.
                        if (_consumeList.isEmpty()) {
                            NUIStoreLog.e(
                                Store.VENDOR,
                                "In consume, purchase object not exist. Already consumed.",
                            )
                            cont.resume(
                                Result.failure(
                                    NUIStoreErrors.vendorItemNotOwnedError("_consumeList is null or empty"),
                                ),
                            )
                            return
                        }

                        NUIStoreLog.dd("Consume async successful.")
                        // The ConsumeVo details are discarded, so callers learn only that
                        // consumption succeeded.
                        cont.resume(Result.success(Unit))
                    }
                },
            )
        }
    }
}
