/*
 * Implements the store client by joining a stamp-server handshake, a platform billing vendor and
 * result localization. Most public calls go through the shared serialJobManager and first call
 * initialize(), which runs the stamp "enter" request and then vendor setup, skipping each step
 * once it has succeeded. Payment and restore results are turned into a localized status error and
 * logged, unless the stamp server chose delivery version 1. Out-of-app purchase notices raise the
 * needRestore flag, which reaches the registered observer and stays raised until a restore
 * completes.
 */
package com.callalin.platform.ui.store

import android.app.Activity
import com.callalin.core.android.NXPApplicationManager
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.core.utils.concurrent.NXPSerialJobManager
import com.callalin.core_ktx.store.NXPStoreErrorCodeConstants
import com.callalin.core_ktx.store.NXPStorePreference
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.store.billing.NUIBillingHandler
import com.callalin.platform.ui.store.billing.NUIBillingServerlessHandler
import com.callalin.platform.ui.store.model.NUIBillingPlan
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIProductsParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreItem
import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.model.NUIStoreTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.model.NUIVendorType
import com.callalin.platform.ui.store.ui.NUILoadingProgressBar
import com.callalin.platform.ui.store.ui.NUIStoreMultiQuantityPaymentCautionDialog
import com.callalin.platform.ui.store.ui.NUIStoreMultiQuantitySelectionDialog
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import com.callalin.platform.ui.store.vendor.common.NUIReviewVendor
import com.callalin.platform.ui.store.vendor.common.NUISubscriptionVendor
import com.callalin.platform.ui.store.vendor.common.NUITestSupportVendor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class NUIStoreClientImpl : NUIStoreClientInterface, NUIStoreServerlessInterface, NUIStoreTestSupportClientInterface, NUIStoreViewDelegate, Disposable {
    /**
     * Raised by the out-of-app purchase callback and lowered only after a restore returns; while
     * it is true, further callbacks do not notify the observer again.
     */
    private var needRestore = false
    private var outOfAppPurchasesObserver: (() -> Unit)? = null

    /*
    * NUIStoreClientInterface
    */
    override var storeInitialized: Boolean = false
    /**
     * Stays 0 until the stamp enter request succeeds, then becomes 2 when the server reports
     * delivery V2 and 1 otherwise; a value of 1 turns off result localization in requestPayment
     * and restore.
     */
    override var deliveryVersion: Int = 0
    /**
     * These three are read from NUIVendorHolder on every access, so they follow whatever vendor
     * the holder holds at that moment.
     */
    override val marketType: String get() = NUIVendorHolder.get.vendor.marketType
    override val vendorInitialized: Boolean get() = NUIVendorHolder.get.vendor.isReadyVendor()
    override val vendorType: NUIVendorType get() = NUIVendorHolder.get.type

    private val serialJobManager = NXPSerialJobManager()

    /**
     * Only the first notice after a restore is forwarded; later notices are dropped until
     * restore() lowers needRestore.
     */
    init {
        NUIStoreOutOfAppPurchasesProcessor.setCallback {
            if (!needRestore) {
                needRestore = true
                dispatchOutOfAppPurchasesEvent()
            }
        }
    }

    /**
     * Clears the callback, the handshake flag and the observer, so the next initialize() repeats
     * the stamp enter request; needRestore and deliveryVersion are left as they are.
     */
    override fun dispose() {
        NUIStoreOutOfAppPurchasesProcessor.removeCallback()
        storeInitialized = false
        outOfAppPurchasesObserver = null
    }

    /**
     * Does nothing while no observer is set, but the flag stays raised, so
     * setOutOfAppPurchasesObserver can still deliver it later.
     */
    private fun dispatchOutOfAppPurchasesEvent() {
        if (!needRestore) return
        outOfAppPurchasesObserver?.invoke()
    }

    /**
     * Vendor setup runs only when the stamp step reports no error; otherwise the stamp failure is
     * returned unchanged.
     */
    private suspend fun initialize(): NUIStoreResult<Unit> {
        val result = stampInitialize()

        if (result.exceptionOrNull() == null) {
            return vendorInitialize()
        }

        return result
    }

    /**
     * Null description and reason become empty strings, and the underlying error's text is
     * Base64-encoded before it goes into the JSON log payload.
     */
    private fun sendNXLogForResult(
        requestAPIType: String,
        error: NUIStoreError,
    ) {
        NXPNXLog.sendNXLog(
            type = "TOY_Billing_Order",
            logData = NXPJsonUtil.toJsonString(
                mapOf(
                    "request_sdk_api" to requestAPIType,
                    "error_code" to error.code,
                    "error_message" to error.errorDescription.orEmpty(),
                    "failure_reason" to error.failureReason.orEmpty(),
                    "underlying_error" to error.underlyingError?.toString()?.base64EncodeStr().orEmpty()
                )
            )
        )
    }

    /*
    * NUIStoreServerlessInterface
    */
    override suspend fun finish(stampToken: String): NUIStoreResult<Unit> {
        // Delegates straight to a new serverless handler, with no initialization and no
        // serialJobManager.
        return NUIBillingServerlessHandler().finish(stampToken)
    }

    /*
    * NUIStoreTestSupportClientInterface
    */
    override suspend fun clearTransactions() {
        (NUIVendorHolder.get.vendor as? NUITestSupportVendor)?.let { vendor ->
            serialJobManager.submit {
                // An initialization failure ends the call silently, and a vendor that is not a
                // NUITestSupportVendor makes the whole call a no-op.
                if (initialize().exceptionOrNull() != null) {
                    return@submit
                }

                vendor.clearTransactions()
            }
        }
    }

    override suspend fun simulateOutOfAppPayment(
        activity: Activity,
        productId: String,
        isPromotion: Boolean
    ): Boolean {
        // Returns false when the vendor has no test support or initialization fails; otherwise it
        // returns the vendor's own result.
        return (NUIVendorHolder.get.vendor as? NUITestSupportVendor)?.let { vendor ->
            serialJobManager.submit {
                if (initialize().exceptionOrNull() != null) {
                    return@submit false
                }

                // The progress bar is shown only after initialization succeeds and is hidden in
                // also, once the vendor's simulation has returned.
                val progressBar = NUILoadingProgressBar()
                progressBar.show(activity)

                return@submit vendor.simulateOutOfAppPayment(activity, productId, isPromotion).also {
                    progressBar.hide()
                }
            }
        } ?: false
    }

    /*
    * NUIStoreViewDelegate
    */
    override suspend fun showMultiQuantitySelectionDialog(activity: Activity, maxQuantity: Int): NUIStoreResult<Int> =
        suspendCancellableCoroutine { continuation ->
            val dialog = NUIStoreMultiQuantitySelectionDialog.newInstance(activity, maxQuantity).apply {
                // The coroutine resumes with the quantity the user picked, or with a user-cancel
                // error if they dismiss the dialog.
                setPurchaseButtonCallback { selectedQuantity ->
                    continuation.resume(NUIStoreResult.success(selectedQuantity))
                }
                setCancelButtonCallback {
                    continuation.resume(NUIStoreResult.failure(
                        NUIStoreErrors.vendorPurchaseUserCancelError("Did not select quantity.")
                    ))
                }
            }
            // Shown through the platform Activity.fragmentManager under a fixed tag; the coroutine
            // stays suspended until one of the two buttons fires.
            dialog.show(activity.fragmentManager, "NXPStoreMultiQuantitySelectionDialog")
        }

    override suspend fun showMultiQuantityPaymentCautionDialog(activity: Activity, maxQuantity: Int): NUIStoreResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val dialog = NUIStoreMultiQuantityPaymentCautionDialog.newInstance(activity).apply {
                // The Purchase button means the user agreed and resumes with success; Cancel
                // resumes with a user-cancel failure.
                setPurchaseButtonCallback {
                    continuation.resume(NUIStoreResult.success(Unit))
                }
                setCancelButtonCallback {
                    continuation.resume(NUIStoreResult.failure(
                        NUIStoreErrors.vendorPurchaseUserCancelError("Did not agree to payment cancellation.")
                    ))
                }
            }
            dialog.show(activity.fragmentManager, "NXPStoreMultiQuantityPaymentCautionDialog")
        }

    /**
     * Once the handshake has succeeded it is never sent again, until dispose() clears
     * storeInitialized.
     */
    private suspend fun stampInitialize(): NUIStoreResult<Unit> {
        if (storeInitialized) {
            return NUIStoreResult.success(Unit)
        }

        val clientId = NUIStore.clientId
        NUIStoreLog.dd("nexon-store initialize. clientId:${clientId}, type:${NUIStore.marketType}")

        NXPStampApiService().enter(
            NXPStampApi.Sdk(
                NXPStampApi.SdkApi.Enter(
                    ticket = NUIStore.ticket,
                    marketType = NUIStore.marketType,
                    clientId = clientId,
                    packageName = NUIStore.packageName
                )
            )
        ).let { result ->
            result.onSuccess { responseObject ->
                NUIStoreLog.dd("[enter - success] responseObject:$responseObject")

                // A missing public key leaves any license key already stored in NXPStorePreference
                // in place.
                responseObject.publicKeyData?.let {
                    NXPStorePreference.setLicenseKeyForOneStore(it)
                }

                // storeInitialized is set only here, after deliveryVersion, so a failed enter
                // leaves both untouched.
                deliveryVersion = if (responseObject.isDeliveryV2) 2 else 1
                storeInitialized = true
            }.onFailure { exception ->
                val error = exception as NXPError
                NUIStoreLog.e(
                    Store.STAMP, "[enter - fail]",
                    mapOf(NUIStoreLog.StoreFeatureKey.StoreError to error.toJsonString().toString())
                )
                return NUIStoreResult.failure(NUIStoreErrors.stampError(error = error))
            }
        }

        return NUIStoreResult.success(Unit)
    }

    private suspend fun vendorInitialize(): NUIStoreResult<Unit> {
        // A vendor that already reports itself ready is not initialized a second time.
        if (vendorInitialized) {
            return NUIStoreResult.success(Unit)
        }

        NUIStoreLog.dd("nexon-store vendor initialize. type:${NUIVendorHolder.get.vendor.name}")
        // Vendor setup needs the application context; without it the call fails with a
        // store-initialize error before the vendor is touched.
        val context = NXPApplicationManager.getInstance().applicationContext ?: return NUIStoreResult.failure(
            NUIStoreErrors.storeInitializeFailError("Context is null.")
        )

        val vendor = NUIVendorHolder.get.vendor
        vendor.initialize(context).let { result ->
            result.onFailure { error ->
                NUIStoreLog.dd("onFailure : $error")
                // Returns the vendor's own error unchanged, without wrapping it in a stamp or
                // store error.
                return NUIStoreResult.failure(error)
            }
        }

        return NUIStoreResult.success(Unit)
    }

    /*
    * NUIStoreClientInterface
    */
    override suspend fun requestPayment(
        activity: Activity,
        params: NUIPaymentParams
    ): Pair<NUIStoreError?, NUIStoreTransaction> = serialJobManager.submit {
        val error = initialize().exceptionOrNull()
        // When initialization fails, no billing call is made; a Failed transaction carrying the
        // requested products and the init error stands in for the result.
        val transaction = if (error != null) {
            NUIStoreTransaction(
                status = NUIStoreTransactionStatus.Failed,
                products = params.products,
                error = error as NUIStoreError
            )
        } else {
            // Passes this client as the view delegate, so the billing handler can show the
            // quantity and caution dialogs above.
            NUIBillingHandler().requestPayment(activity, params, this@NUIStoreClientImpl)
        }

        // With delivery version 1 the caller gets no error object at all, even if the transaction
        // itself holds one.
        if (deliveryVersion == 1) {
            return@submit null to transaction
        }

        // If stamp enter failed before any success, deliveryVersion is still 0, so this branch
        // also handles init failures; a stamp error code matches no case below and passes through
        // as it is.
        val localizedErrors = NUIStoreLocalizedErrors(context = activity.applicationContext)
        var resultError = transaction.error

        resultError?.let { returnError ->
            resultError = when (returnError.code) {
                // Only these known codes are swapped for localized errors; any other code falls to
                // return@let and keeps transaction.error unchanged.
                NUIVendorErrorCodeConstants.PurchaseUserCancel.rawValue -> {
                    localizedErrors.vendorPurchaseUserCancelError(
                        failureReason = returnError.failureReason,
                        error = returnError
                    )
                }

                NUIVendorErrorCodeConstants.ItemNotConsumed.rawValue -> {
                    localizedErrors.vendorItemNotConsumedError(error = returnError)
                }

                NUIGoogleStoreErrorCodeConstants.PurchasePendingTransaction.rawValue -> {
                    localizedErrors.googlePurchasePendingTransactionError(error = returnError)
                }

                NXPStoreErrorCodeConstants.ExceedRetry.rawValue,
                NUIStoreInnerErrorCodeConstants.CheckDeliveryForceStop.rawValue,
                NUIStoreInnerErrorCodeConstants.InvalidDeliveryStatus.rawValue -> {
                    localizedErrors.billingPaymentDeliveryError(error = returnError)
                }

                else -> return@let
            }
        }

        // With no error, a delivered result is reported as the localized delivery-success value in
        // the error slot. For example, a Purchase ending in Finished or a Subscription ending in
        // PaymentCompleted gets that value, and any other state gets an internal-logic error.
        if (resultError == null) {
            resultError = if (
                transaction.type == NUIBillingPlan.Subscription && transaction.status == NUIStoreTransactionStatus.PaymentCompleted ||
                transaction.type == NUIBillingPlan.Purchase && transaction.status == NUIStoreTransactionStatus.Finished
            ) {
                localizedErrors.billingDeliverySuccess()
            } else NUIStoreErrors.unknownError("Internal Logic Error. Error cannot be nil.")
        }

        // resultError cannot be null here, because the block above fills it in whenever it is
        // null.
        sendNXLogForResult(
            requestAPIType = "purchase_result",
            error = resultError!!
        )

        return@submit resultError to transaction
    }

    override suspend fun requestProducts(params: NUIProductsParams): NUIStoreResult<List<NUIStoreProduct>> = serialJobManager.submit {
        // Billing products are requested only after initialization succeeds; otherwise its error
        // is returned as a failure.
        val error = initialize().exceptionOrNull() ?: return@submit NUIBillingHandler().requestProducts(params)
        return@submit NUIStoreResult.failure(error as NUIStoreError)
    }

    override suspend fun restore(
        activity: Activity?,
        params: NUIRestoreParams
    ): Pair<NUIStoreError?, List<NUIStoreTransaction>> = serialJobManager.submit {
        val error = initialize().exceptionOrNull()
        // An initialization failure yields an empty list, so that failure is later reported as
        // empty transactions rather than as the init error.
        val transactions = if (error != null) {
            listOf()
        } else {
            // needRestore is lowered only after the handler's restore returns, which lets the next
            // out-of-app notice reach the observer again.
            NUIBillingHandler().restore(activity, params).also {
                needRestore = false
            }
        }

        if (deliveryVersion == 1) {
            return@submit null to transactions
        }

        // A transaction counts as delivered under the same rule as in requestPayment. For example,
        // 5 transactions with 2 undelivered give "total transaction count:5, failed count:2" and a
        // partial-delivery error; with 5 of 5 undelivered they give a delivery error.
        val failedDeliveryTransactions = transactions.filterNot {
            it.type == NUIBillingPlan.Subscription && it.status == NUIStoreTransactionStatus.PaymentCompleted ||
            it.type == NUIBillingPlan.Purchase && it.status == NUIStoreTransactionStatus.Finished
        }
        val failureReason = "total transaction count:${transactions.size}, failed count:${failedDeliveryTransactions.size}"
        // With no activity, localization falls back to the application context.
        val localizedErrors = NUIStoreLocalizedErrors(context = activity?.applicationContext ?: NXPApplicationManager.getInstance().applicationContext)
        val resultError = when {
            transactions.isEmpty() -> localizedErrors.billingRestoreEmptyTransactions(failureReason)
            failedDeliveryTransactions.size == transactions.size -> localizedErrors.billingRestoreDeliveryError(failureReason)
            failedDeliveryTransactions.isNotEmpty() -> localizedErrors.billingRestorePartialDeliveryError(failureReason)
            else -> localizedErrors.billingDeliverySuccess()
        }

        sendNXLogForResult(
            requestAPIType = "restore_result",
            error = resultError,
        )

        return@submit resultError to transactions
    }

    /**
     * The next three calls do nothing when the current vendor lacks the matching review or
     * subscription capability.
     */
    override fun requestStoreReview(activity: Activity) {
        (NUIVendorHolder.get.vendor as? NUIReviewVendor)?.apply {
            requestStoreReview(activity)
        }
    }

    override fun openSubscriptionManagement(activity: Activity, productId: String?) {
        (NUIVendorHolder.get.vendor as? NUISubscriptionVendor)?.apply {
            openSubscriptionManagement(activity, productId)
        }
    }

    override fun openPaymentMethodsManagement(activity: Activity) {
        (NUIVendorHolder.get.vendor as? NUISubscriptionVendor)?.apply {
            openPaymentMethodsManagement(activity)
        }
    }

    override suspend fun checkPurchasableItem(
        clientId: String,
        userId: String,
        itemCode: String
    ): NUIStoreResult<NUIStoreItem> {
        // Unlike most calls here, this one skips initialization and serialJobManager, and it uses
        // the caller's clientId instead of NUIStore.clientId.
        return NXPStampApiService().checkCountry(
            NXPStampApi.Sdk(
                NXPStampApi.SdkApi.CheckCountry(
                    ticket = NUIStore.ticket,
                    clientId = clientId,
                    userId = userId,
                    itemCode = itemCode
                )
            )
        ).fold(
            onSuccess = { responseObject ->
                NUIStoreLog.dd("[check/country - success] responseObject:$responseObject")
                NUIStoreResult.success(
                    NUIStoreItem(
                        itemCode = itemCode,
                        isPurchasable = responseObject.isPurchasable
                    )
                )
            },
            onFailure = { exception ->
                val error = exception as NXPError
                NUIStoreLog.e(
                    Store.STAMP, "[check/country - fail]",
                    mapOf(NUIStoreLog.StoreFeatureKey.StoreError to error.toJsonString().toString())
                )
                NUIStoreResult.failure(NUIStoreErrors.stampError(error = error))
            }
        )
    }

    /**
     * The observer is stored before initialization, so it stays registered even when
     * initialization fails; a notice raised earlier is then delivered only after initialization
     * succeeds.
     */
    override suspend fun setOutOfAppPurchasesObserver(observer: () -> Unit) = serialJobManager.submit {
        outOfAppPurchasesObserver = observer

        if (initialize().exceptionOrNull() != null) {
            return@submit
        }

        dispatchOutOfAppPurchasesEvent()
    }
}
