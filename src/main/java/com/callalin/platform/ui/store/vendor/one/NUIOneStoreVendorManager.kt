/*
 * Adapts a OneStorePurchaseClientHelper to the shared NUIVendor and NUITestSupportVendor
 * contracts, so callers can connect, look up products, list, buy and consume purchases, with every
 * outcome returned as a Result. The helper is the only mutable state, and every method goes
 * through it. initialize must succeed first: it builds the helper from the stored license key and
 * starts its connection. Every other public operation checks readiness first and fails with the
 * shared not-initialized error if the helper is not ready. Purchases are wrapped together with a
 * store info code fetched just before, and dispose destroys the helper so that a later initialize
 * can build a fresh one.
 */
package com.callalin.platform.ui.store.vendor.one

import android.app.Activity
import android.content.Context

import com.gaa.sdk.base.Logger
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.store.NXPStorePreference
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.model.NUIMarketType
import com.callalin.platform.ui.store.vendor.common.NUITestSupportVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendorInvalidProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase
import com.callalin.platform.ui.store.vendor.one.client.OneStorePurchaseClientHelper

internal class NUIOneStoreVendorManager : NUIVendor, NUITestSupportVendor {

    /**
     * Used both as the message of notInitializedError and in the test-support log lines, so the
     * two report the same reason.
     */
    private val notInitializedFailureReason = "OneStorePurchaseClientHelper is not ready. Try initialize()."

    private val notInitializedError: NUIStoreError =
        NUIStoreErrors.vendorNotInitializedError(notInitializedFailureReason)

    override val name: String = "OneStore"

    /**
     * Rebuilt on each read; Map.toString renders it as {vendorIAPVersion=21.02.00}.
     */
    override val internalInfo: String
        get() {
            return mapOf(
                "vendorIAPVersion" to "21.02.00"
            ).toString()
        }

    override val marketType: String = NUIMarketType.One.rawValue

    override val countryCode: String = ""

    /**
     * lateinit, so every access is guarded by ::purchaseClientHelper.isInitialized, directly or
     * through isReadyVendor, to avoid UninitializedPropertyAccessException before the first
     * initialize.
     */
    private lateinit var purchaseClientHelper: OneStorePurchaseClientHelper

    override suspend fun initialize(context: Context): Result<Unit> {

        // Repeated calls on a ready helper are no-ops and keep the existing connection.
        if (isReadyVendor()) {
            return Result.success(Unit)
        }

        // An existing but not-ready helper is inspected first; any connectionState other than
        // those handled below falls through without dispose, and the helper is replaced further
        // down.
        if (::purchaseClientHelper.isInitialized) {
            when (val connectionState = purchaseClientHelper.connectionState) {
                // 연결 중
                1 -> {
                    NUIStoreLog.dd("In initialize, Failed to PurchaseClient setup Connecting.")
                    return Result.failure(NUIStoreErrors.vendorAnotherInProgressError())
                }

                // 연결 끊김 또는 종료
                0, 3 -> {
                    NUIStoreLog.dd("In initialize, Failed to BillingClient setup Close or Disconnected(.$connectionState)")
                    dispose() // 연결이 종료된 상태 이므로 기존 클라이언트를 정리해 준다.
                }
            }
        }

        NUIStoreLog.dd("one-store iap sdk version: [21.02.00]")
        NUIStoreLog.dd("[initialize] Process initialize, context:$context")

        // Sets the SDK Logger level before the helper is created.
        Logger.setLogLevel(2)

        val licenseKey = NXPStorePreference.getLicenseKeyForOneStore()

        // Without a license key no helper is built, so the vendor stays not ready and the other
        // operations keep failing with notInitializedError.
        if (licenseKey.isEmpty()) {
            NUIStoreLog.e(Store.VENDOR, "Unknown licenseKey. licenseKey is empty.")
            return Result.failure(NUIStoreErrors.storeInitializeFailError("Unknown licenseKey."))
        }

        purchaseClientHelper = OneStorePurchaseClientHelper(licenseKey)

        // The Result of the connection attempt is returned as-is, so a failed connection leaves a
        // helper that is not ready and can be retried.
        return purchaseClientHelper.startServiceConnection(context)
    }

    override fun isReadyVendor(): Boolean {
        // Readiness needs both an assigned helper and its own isReady flag.
        return if (::purchaseClientHelper.isInitialized && purchaseClientHelper.isReady) {
            true
        } else {
            false
        }
    }

    override fun isNotReadyVendor(): Boolean {
        return !isReadyVendor()
    }

    override suspend fun requestProducts(productIds: List<String>): Result<List<NUIVendorProduct>> {

        NUIStoreLog.dd("[requestProducts] productIds:$productIds")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        // Checked after readiness, so a not-ready vendor reports notInitializedError even for an
        // empty list.
        if (productIds.isEmpty()) {
            return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError("productIds is empty."))
        }

        val queryProductDetailsResult = purchaseClientHelper.queryProductDetails(productIds)

        val queryProductException = queryProductDetailsResult.exceptionOrNull()
        if (queryProductException != null) {
            return Result.failure(queryProductException)
        }

        // Cannot throw here because the failure case returned above.
        val productDetails = queryProductDetailsResult.getOrThrow()

        NUIStoreLog.dd("In requestProducts, Finished queryProductDetailsAsync(count:${productIds.size}). ProductDetails result list count:${productDetails.size}")

        // Starts with every requested id and strikes each one the store returned details for;
        // removeAll drops all duplicates of an id at once.
        val notInvalidProductIds = productIds.toMutableList()
        val querySuccessfulProducts = productDetails.map { detail ->
            notInvalidProductIds.removeAll { it == detail.productId }
            // Example: ids [a, b, c] with details for a and c give [product a, product c] here and
            // leave [b] for the invalid list.
            NUIOneStoreProduct(detail)
        }

        // 반드시 invalid product도 반환해야 하므로 NUIVendorInvalidProduct를 반환한다.
        val invalidProducts = notInvalidProductIds.map { NUIVendorInvalidProduct(it) }

        // Valid products come first, in the order of the store's details, followed by invalid ones
        // in request order.
        return Result.success(querySuccessfulProducts + invalidProducts)
    }

    override suspend fun queryPurchases(): Result<List<NUIVendorPurchase>> {

        NUIStoreLog.dd("[queryPurchases]")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        // A store info failure fails the whole call, and its exception is passed on when present;
        // the code is needed to build each NUIOneStorePurchase.
        val storeInfoResult = purchaseClientHelper.getStoreInfo()
        val storeInfoCode = storeInfoResult.getOrNull()
            ?: return Result.failure(storeInfoResult.exceptionOrNull() ?: NUIStoreErrors.vendorUnhandledError("Unexpected one store information failure results."))

        val purchasesResult = purchaseClientHelper.queryPurchases()
        if (purchasesResult.isSuccess) {
            NUIStoreLog.dd("In queryPurchases, Query purchases was successful.")
            return Result.success(purchasesResult.getOrThrow().map { NUIOneStorePurchase(it, storeInfoCode) })
        }

        // 구매 내역 조회가 실패하면 빈 목록을 성공으로 반환한다.
        return Result.success(listOf())
    }

    override suspend fun purchaseProduct(activity: Activity, productId: String, quantity: Int, payload: String?, encryptedUserId: String?): Result<NUIVendorPurchase> {

        NUIStoreLog.dd("[purchaseProduct] productId:$productId quantity:$quantity payload:$payload activity:$activity")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        // trim() makes whitespace-only ids such as "  " count as empty; quantity, payload and
        // encryptedUserId are passed to the helper unchecked.
        if (productId.trim().isEmpty()) {
            val reason = "In purchaseProduct, productId parameter is invalid. productId:$productId"
            NUIStoreLog.e(Store.VENDOR, reason)

            return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError(reason))
        }

        // 구매 시도 전에 스토어 정보를 조회한다.
        val storeInfoResult = purchaseClientHelper.getStoreInfo()
        val storeInfoCode = storeInfoResult.getOrNull()
            ?: return Result.failure(storeInfoResult.exceptionOrNull() ?: NUIStoreErrors.vendorUnhandledError("Unexpected one store information failure results."))

        // Runs only after store info succeeded, so a purchase is never launched without a code to
        // wrap it with.
        val purchaseResult = purchaseClientHelper.launchPurchaseFlow(activity, productId, quantity, payload, encryptedUserId)

        val purchaseException = purchaseResult.exceptionOrNull()
        if (purchaseException != null) {
            return Result.failure(purchaseException)
        }

        // Safe to unwrap because the failure case returned above.
        val purchase = purchaseResult.getOrThrow()

        NUIStoreLog.dd("In purchaseProduct, PurchasesUpdated(Vendor Purchase) successful.")

        return Result.success(NUIOneStorePurchase(purchase, storeInfoCode))
    }

    override suspend fun checkPurchasableProduct(productId: String): Result<NUIVendorProduct> {

        NUIStoreLog.dd("[checkPurchasableProduct] productId:$productId")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        if (productId.trim().isEmpty()) {
            val reason = "In checkPurchasableProduct, productId parameter is invalid. productId:$productId"
            NUIStoreLog.e(Store.VENDOR, reason)

            return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError(reason))
        }

        val queryProductDetailsResult = purchaseClientHelper.queryProductDetails(listOf(productId))

        val queryProductException = queryProductDetailsResult.exceptionOrNull()
        if (queryProductException != null) {
            return Result.failure(queryProductException)
        }

        val productDetails = queryProductDetailsResult.getOrThrow()
        NUIStoreLog.dd("In checkPurchasableProduct, Finished queryProductDetails.")

        // A successful query that lacks this exact id is reported as an unregistered product, not
        // as success.
        val product = productDetails.find { it.productId == productId } ?: return Result.failure(NUIStoreErrors.vendorUnregisteredProductError())
        return Result.success(NUIOneStoreProduct(product))
    }

    override suspend fun consumePurchase(consumeToken: String): Result<Unit> {

        NUIStoreLog.dd("[consumePurchase] consumeToken:$consumeToken")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        // Only the empty string is rejected; unlike the product id checks there is no trim.
        if (consumeToken.isEmpty()) {
            val reason = "In consumePurchase, consumeToken parameter is invalid."
            NUIStoreLog.e(Store.VENDOR, reason)

            return Result.failure(NUIStoreErrors.vendorParameterInvalidError(reason))
        }

        // The helper consumes a purchase object rather than a token, so the owned purchases are
        // queried to find the one whose purchaseToken matches.
        val purchasesResult = purchaseClientHelper.queryPurchases()
        val purchases = purchasesResult.getOrNull() ?: return Result.failure(NUIStoreErrors.vendorItemNotOwnedError("Failed queryPurchases()", purchasesResult.exceptionOrNull()))

        // The returns inside also leave consumePurchase itself, so the elvis branch below runs
        // only when no owned purchase has this token.
        purchases.find {
            consumeToken == it.purchaseToken
        }?.also {
            // 소비 로직 요청
            val consumeResult = purchaseClientHelper.consume(it)
            val consumeException = consumeResult.exceptionOrNull()
            if (consumeException != null) {
                return Result.failure(consumeException)
            }

            NUIStoreLog.dd("In consumePurchase, Finished consume.")
            return Result.success(Unit)
        } ?: return Result.failure(NUIStoreErrors.vendorItemNotOwnedError("Failed queryPurchases()", purchasesResult.exceptionOrNull()))
    }

    override fun dispose() {
        NUIStoreLog.dd("[dispose] NUIOneStoreVendorManager")

        // The field is not cleared, so it still refers to the destroyed helper until initialize
        // assigns a new one.
        if (::purchaseClientHelper.isInitialized) {
            purchaseClientHelper.destroy()
        }
    }

    override suspend fun clearTransactions() {

        NUIStoreLog.dd("[TestSupport] call clearTransactions().")

        if (isNotReadyVendor()) {
            NUIStoreLog.e(Store.VENDOR, "[TestSupport] In clearTransactions, Failed clearTransactions. $notInitializedFailureReason")
            return
        }

        // A failed query yields null and the method ends silently without consuming anything.
        val purchases = purchaseClientHelper.queryPurchases().getOrNull()
        purchases?.iterator()?.let {
            NUIStoreLog.dd("[TestSupport] In clearTransactions, Consuming ${purchases.size} order.")

            while (it.hasNext()) {

                val purchase = it.next()

                // Each owned purchase is consumed in turn; a failed consume is neither logged nor
                // stops the loop, so the rest are still attempted.
                val consumeResult = purchaseClientHelper.consume(purchase)
                if (consumeResult.isSuccess) {
                    NUIStoreLog.dd("[TestSupport] In clearTransactions, Consumed. purchase: $purchase")
                }
            }
        }
    }

    override suspend fun simulateOutOfAppPayment(
        activity: Activity,
        productId: String,
        isPromotion: Boolean
    ): Boolean {
        NUIStoreLog.dd("[TestSupport] call simulateOutOfAppPayment().")

        if (isNotReadyVendor()) {
            NUIStoreLog.e(Store.VENDOR, "[TestSupport] In simulateOutOfAppPayment, Failed simulateOutOfAppPayment. $notInitializedFailureReason")
            return false
        }

        return false
    }
}
