/*
 * Wraps a callback-based in-app purchase SDK client in suspend functions that each return a Result
 * instead of invoking listeners. startServiceConnection must run first: it builds the client,
 * registers this helper as the purchase-update listener and suspends until setup finishes. Every
 * other call checks isReady and fails at once with the shared not-initialized error otherwise.
 * Queries and consume resume their own continuation from inside the SDK listener. A purchase flow
 * instead parks its continuation in a field that onPurchasesUpdated later takes and resumes.
 */
package com.callalin.platform.ui.store.vendor.one.client

import android.app.Activity
import android.content.Context
import com.gaa.sdk.iap.ConsumeListener
import com.gaa.sdk.iap.ConsumeParams
import com.gaa.sdk.iap.IapResult
import com.gaa.sdk.iap.ProductDetail
import com.gaa.sdk.iap.ProductDetailsListener
import com.gaa.sdk.iap.ProductDetailsParams
import com.gaa.sdk.iap.PurchaseClient
import com.gaa.sdk.iap.PurchaseClientStateListener
import com.gaa.sdk.iap.PurchaseData
import com.gaa.sdk.iap.PurchaseFlowParams
import com.gaa.sdk.iap.PurchasesUpdatedListener
import com.gaa.sdk.iap.QueryPurchasesListener
import com.gaa.sdk.iap.StoreInfoListener
import com.callalin.core_ktx.core.extensions.safeResume
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Implements PurchasesUpdatedListener so that purchase-flow outcomes arrive through
 * onPurchasesUpdated rather than through a per-call listener.
 */
internal class OneStorePurchaseClientHelper(private val licenseKey: String) : PurchasesUpdatedListener {

    /**
     * The same product type is passed to the purchase query, the product-details query and the
     * purchase flow, so only this type is ever listed or bought.
     */
    private val productType: String = "inapp"
    /**
     * A single error instance, returned by every suspend call that finds the client not ready.
     */
    private val notInitializedError: NUIStoreError =
        NUIStoreErrors.vendorNotInitializedError("PurchaseClient is not ready. Try startServiceConnection().")

    init {
        NUIStoreLog.dd("Create OneStore Purchase Helper.")
    }

    /**
     * Returns the same object when it is accepted and null otherwise. queryPurchases uses it as a
     * filter, and onPurchasesUpdated uses it to choose between success and failure.
     */
    private fun handlePurchase(purchase: PurchaseData): PurchaseData? {
        NUIStoreLog.d(Store.VENDOR, "Got a verified.", mapOf(NUIStoreLog.StoreFeatureKey.StoreVendorTransaction to purchase.toString()))
        // Only purchase state 0 is handled; any other state is rejected
        if (purchase.purchaseState != 0) {
            return null
        }
        return purchase
    }

    /**
     * Set by launchPurchaseFlow and cleared before it is resumed, so it holds the one purchase
     * currently waiting for onPurchasesUpdated.
     */
    private var purchaseResponseContinuation: CancellableContinuation<Result<PurchaseData>>? = null
    /**
     * Assigned on each startServiceConnection call; members that read it first check
     * isInitialized.
     */
    private lateinit var purchaseClient: PurchaseClient

    // Reports 0 while no client has been created yet
    val connectionState: Int
    get() = when (this::purchaseClient.isInitialized) {
        true -> purchaseClient.connectionState
        false -> 0
    }

    /**
     * Clears the pending purchase continuation, so a later onPurchasesUpdated finds nothing to
     * resume. It can be called before any client exists, in which case there is no connection to
     * end.
     */
    fun destroy() {
        NUIStoreLog.dd("Destroying the Purchase Client.")
        purchaseResponseContinuation = null
        if (!this::purchaseClient.isInitialized) {
            return
        }

        purchaseClient.endConnection()
    }


    override fun onPurchasesUpdated(iapResult: IapResult, purchaseDataList: MutableList<PurchaseData>?) {
        // Only the first entry of the list is examined; if the SDK reports two purchases, the
        // second is not handled.
        if (iapResult.isSuccess && !purchaseDataList.isNullOrEmpty()) {
            NUIStoreLog.v("onPurchasesUpdated() - Successful purchase.")
            val target = purchaseDataList[0]
            val handledPurchase = handlePurchase(target)
            if (handledPurchase == null) {
                invokePurchaseUpdated(Result.failure(
                    NUIStoreErrors.vendorUnhandledError("the purchase is in a unhandled state(${target.purchaseState}).")))
            } else {
                invokePurchaseUpdated(Result.success(handledPurchase))
            }
        } else if (iapResult.responseCode == 1) {
            // Response code 1: the user canceled the purchase
            NUIStoreLog.v("onPurchasesUpdated() - User canceled the purchase.")
            invokePurchaseUpdated(Result.failure(OneStoreErrorConverter.convertCode(iapResult)))
        } else {
            NUIStoreLog.e(Store.VENDOR, "onPurchasesUpdated() - Got an error", mapOf(NUIStoreLog.StoreFeatureKey.StoreError to iapResult.toString()))
            invokePurchaseUpdated(Result.failure(OneStoreErrorConverter.convertCode(iapResult)))
        }
    }

    private fun invokePurchaseUpdated(result: Result<PurchaseData>) {
        // Taking the continuation and clearing the field before resuming means each flow is
        // resumed at most once. Updates that arrive with no flow pending are dropped here.
        val value = purchaseResponseContinuation ?: return
        purchaseResponseContinuation = null
        value.safeResume(result)
    }

    suspend fun startServiceConnection(context: Context): Result<Unit> {
        NUIStoreLog.dd("Creating Purchase Client.")
        // Building a new client replaces any earlier one. Passing this helper as the listener is
        // what routes purchase results to onPurchasesUpdated.
        purchaseClient = PurchaseClient.newBuilder(context)
            .setListener(this@OneStorePurchaseClientHelper)
            .setBase64PublicKey(licenseKey)
            .build()
        return suspendCancellableCoroutine { continuation ->
            purchaseClient.startConnection(object :
                PurchaseClientStateListener {
                override fun onSetupFinished(iapResult: IapResult) {
                    if (iapResult.isSuccess) {
                        NUIStoreLog.dd("Setup successful.")
                        continuation.safeResume(Result.success(Unit))
                    } else {
                        NUIStoreLog.dd("Setup finished. iapResult: $iapResult")
                        continuation.safeResume(Result.failure(OneStoreErrorConverter.convertCode(iapResult)))
                        // On a failed setup the caller is resumed first, then the connection is
                        // ended and any pending purchase continuation is cleared.
                        destroy()
                    }
                }

                // A disconnect only logs; no continuation is resumed or failed here.
                override fun onServiceDisconnected() {
                    NUIStoreLog.dd("Service disconnected.")
                }
            })
        }
    }

    // Connection state 2 is required besides the client being ready
    val isReady: Boolean
        get() = this::purchaseClient.isInitialized && purchaseClient.isReady  && connectionState == 2

    /**
     * Suspends until the SDK listener delivers the store info string or an error converted by
     * OneStoreErrorConverter.
     */
    suspend fun getStoreInfo(): Result<String> {
        if (!isReady) {
            return Result.failure(notInitializedError)
        }
        return suspendCancellableCoroutine { continuation ->
            purchaseClient.getStoreInfoAsync(StoreInfoListener { iapResult, storeInfo ->
                if (iapResult.isSuccess) {
                    NUIStoreLog.dd("Get StoreInfo successful.")
                    continuation.resume(Result.success(storeInfo))
                } else {
                    NUIStoreLog.e(Store.VENDOR, "Get StoreInfo got an error.", mapOf(NUIStoreLog.StoreFeatureKey.StoreError to iapResult.toString()))
                    continuation.resume(Result.failure(OneStoreErrorConverter.convertCode(iapResult)))
                }
            })
        }
    }
    suspend fun queryPurchases(): Result<List<PurchaseData>> {
        if (!isReady) {
            return Result.failure(notInitializedError)
        }
        return suspendCancellableCoroutine { continuation ->
            purchaseClient.queryPurchasesAsync(productType, QueryPurchasesListener { iapResult, purchaseDataList ->
                if (iapResult.isSuccess) {
                    NUIStoreLog.dd("Querying purchases successful.")
                    // Keeps only purchases that handlePurchase accepts; for three purchases in
                    // states 0, 1 and 0, two are returned. Each one checked is also logged by
                    // handlePurchase.
                    val purchaseList = purchaseDataList.filter { handlePurchase(it) != null }
                    continuation.resume(Result.success(purchaseList))
                } else {
                    NUIStoreLog.e(Store.VENDOR, "Querying purchases($productType) got an error.", mapOf(
                        NUIStoreLog.StoreFeatureKey.StoreError to iapResult.toString()))
                    continuation.resume(Result.failure(OneStoreErrorConverter.convertCode(iapResult)))
                }
            })
        }
    }

    /**
     * The id list is passed to the SDK as given, together with the fixed product type; the
     * listener's detail list becomes the success value.
     */
    suspend fun queryProductDetails(productIdList: List<String>): Result<List<ProductDetail>> {
        if (!isReady) {
            return Result.failure(notInitializedError)
        }
        val params = ProductDetailsParams.newBuilder()
            .setProductIdList(productIdList)
            .setProductType(productType)
            .build()
        return suspendCancellableCoroutine { continuation ->
            purchaseClient.queryProductDetailsAsync(params, ProductDetailsListener { iapResult, productDetails ->
                if (iapResult.isSuccess) {
                    NUIStoreLog.dd("Response from Query ProductDetails($productType). productDetails: $productDetails")
                    continuation.resume(Result.success(productDetails))
                } else {
                    NUIStoreLog.e(Store.VENDOR, "ProductDetailsResponse($productType) - Got an error.",
                        mapOf(NUIStoreLog.StoreFeatureKey.StoreError to iapResult.toString()))
                    continuation.resume(Result.failure(OneStoreErrorConverter.convertCode(iapResult)))
                }
            })
        }
    }

    /**
     * Unlike the other calls, the result comes not from a listener passed here but from
     * onPurchasesUpdated, through purchaseResponseContinuation.
     */
    suspend fun launchPurchaseFlow(activity: Activity, productId: String, quantity: Int, developerPayload: String?, gameUserId: String?): Result<PurchaseData> {
        if (!isReady) {
            return Result.failure(notInitializedError)
        }
        val flowParams = PurchaseFlowParams.newBuilder().apply {
            setProductId(productId)
            setProductName("")
            setProductType(productType)
            setPromotionApplicable(true)
            // A null or empty payload is left unset instead of being sent as an empty value; the
            // same applies to gameUserId below.
            if (!developerPayload.isNullOrEmpty()) {
                setDeveloperPayload(developerPayload)
            }
            if (!gameUserId.isNullOrEmpty()) {
                setGameUserId(gameUserId)
            }
            // Quantity is set only above 1, so 3 sends setQuantity(3), while 1, 0 or a negative
            // number leaves the builder's own value in place.
            if (quantity > 1) {
                setQuantity(quantity)
            }
        }
        return suspendCancellableCoroutine { continuation ->
            purchaseResponseContinuation = continuation
            purchaseClient.launchPurchaseFlow(activity, flowParams.build())
        }
    }

    suspend fun consume(purchase: PurchaseData): Result<PurchaseData> {
        if (!isReady) {
            return Result.failure(notInitializedError)
        }
        return suspendCancellableCoroutine { continuation ->
            val consumeParams = ConsumeParams.newBuilder().setPurchaseData(purchase).build()
            purchaseClient.consumeAsync(consumeParams, ConsumeListener { iapResult, purchaseData ->
                if (iapResult.isSuccess) {
                    NUIStoreLog.dd("Consume async successful.")
                    continuation.resume(Result.success(purchaseData))
                } else {
                    NUIStoreLog.e(Store.VENDOR, "Consume async got an error.", mapOf(NUIStoreLog.StoreFeatureKey.StoreError to iapResult.toString()))
                    continuation.resume(Result.failure(OneStoreErrorConverter.convertCode(iapResult)))
                }
            })
        }
    }
}
