/*
 * Connects the store's vendor interfaces to the Google Play Billing client. It covers connection
 * setup, product lookup, purchase, acknowledge and consume, subscription pages, promotion
 * classification and test-only helpers. Each store operation first calls isReadyVendor(). That is
 * true only after initialize() has created a GoogleStoreBillingClientHelper and the helper reports
 * itself ready; otherwise the shared not-initialized error is returned. checkPurchasableProduct
 * must run before purchaseProduct for the same id, because it fills the LRU cache of
 * ProductDetails that purchaseProduct reads. Purchases made outside the app reach
 * NUIStoreOutOfAppPurchasesProcessor through a callback registered during initialize().
 */
package com.callalin.platform.ui.store.vendor.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.LruCache
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.util.NXCrypto.NXCrypto
import com.callalin.core_ktx.core.extensions.toHexString
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIGoogleStoreErrorCodeConstants
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreOutOfAppPurchasesProcessor
import com.callalin.platform.ui.store.model.NUIMarketType
import com.callalin.platform.ui.store.vendor.common.NUIPromotionVendor
import com.callalin.platform.ui.store.vendor.common.NUIReviewVendor
import com.callalin.platform.ui.store.vendor.common.NUISubscriptionVendor
import com.callalin.platform.ui.store.vendor.common.NUITestSupportVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendorInvalidProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase
import com.callalin.platform.ui.store.vendor.common.PromotionType
import com.callalin.platform.ui.store.vendor.google.client.GoogleStoreBillingClientHelper
import com.callalin.platform.ui.store.vendor.google.review.GoogleStoreReviewManager

/**
 * One object serves all five vendor roles, so the billing helper, the readiness check and the
 * product cache are shared by the purchase, subscription, promotion, review and test-support
 * calls.
 */
internal class NUIGoogleStoreVendorManager: NUIVendor,
    NUISubscriptionVendor,
    NUIPromotionVendor,
    NUIReviewVendor,
    NUITestSupportVendor
{
    //region Fields
    override val name: String = "GoogleStore"
    override val marketType: String = NUIMarketType.Google.rawValue

    // Maps a productId to the ProductDetails last confirmed by checkPurchasableProduct and holds
    // at most 20 entries. Checking a 21st distinct id evicts the least recently used one, and
    // purchaseProduct for the evicted id then fails as not available until it is checked again.
    private val purchasableProductDetailsCache: LruCache<String, ProductDetails>
    // Used both as the text of the shared error and in the log lines of the test helpers.
    private val notInitializedFailureReason = "GoogleStoreBillingClientHelper is not ready. Try initialize()."
    // Built once at construction, so every not-ready failure hands back this same error instance.
    private val notInitializedError = NUIStoreErrors.vendorNotInitializedError(notInitializedFailureReason)
    // Assigned in initialize() and replaced on each re-initialize. The isInitialized checks guard
    // every access made before the first initialize().
    private lateinit var billingClientHelper: GoogleStoreBillingClientHelper
    //endregion


    init {
        // 사용분 구매 가능한 리스트를 얼마 만큼 가질지 정한다. 20개면 많으니 다른 부분을 고려해야 할 수 있다.
        purchasableProductDetailsCache = LruCache(20)
    }


    //region Vendor
    override suspend fun initialize(context: Context): Result<Unit> {
        // A ready connection short-circuits, so repeated initialize() calls create no new helper.
        if (isReadyVendor()) {
            return Result.success(Unit)
        }

        if (this::billingClientHelper.isInitialized) {
            val cs = billingClientHelper.getConnectionState()
            // A connection still being set up is reported as another operation in progress instead
            // of starting a second connection alongside it.
            if (cs == BillingClient.ConnectionState.CONNECTING) {
                // 아직 초기화 중.
                NUIStoreLog.dd("In initialize, Failed to BillingClient setup Connecting.")
                return Result.failure(NUIStoreErrors.vendorAnotherInProgressError())
            } else if (cs == BillingClient.ConnectionState.CLOSED || cs == BillingClient.ConnectionState.DISCONNECTED) {
                NUIStoreLog.dd("In initialize, Failed to BillingClient setup Close or Disconnected(." + cs + ")")
                // A closed or lost connection is torn down before a fresh helper replaces it
                // below. Any other state falls through to the replacement without dispose().
                dispose()
            }
        }

        NUIStoreLog.dd("google-store iap sdk version: [7.1.1]")
        NUIStoreLog.dd("[initialize] Process initialize, context:$context")

        // The out-of-app callback is set before startServiceConnection runs. The purchase list it
        // receives is not read here; the processor is only told that something changed.
        billingClientHelper = GoogleStoreBillingClientHelper().apply {

            setOutOfAppPurchasesCallback(object : GoogleStoreBillingClientHelper.OutOfAppPurchasesCallback {
                override fun onPurchaseUpdated(purchases: List<Purchase>) {
                    NUIStoreLog.dd("In OutOfAppPurchaseCallback, Query outside app purchases were successful.")
                    NUIStoreOutOfAppPurchasesProcessor.onUpdated()
                }
            })
        }

        // The connection result is returned unchanged. The new helper stays assigned either way,
        // so the next initialize() inspects its connection state.
        return billingClientHelper.startServiceConnection(context)
    }

    // False before the first initialize(); afterwards it is whatever the current helper reports.
    override fun isReadyVendor() : Boolean {
        if (this::billingClientHelper.isInitialized) {
            return billingClientHelper.isReady()
        }
        return false
    }

    override fun isNotReadyVendor() = !isReadyVendor()

    // Empty string when initialize() has never run; otherwise whatever the helper returns.
    override val countryCode: String get() {
        if (this::billingClientHelper.isInitialized) {
            return billingClientHelper.getCountryCode()
        }
        return ""
    }

    // Produced by Map.toString, so the text has the form {key=value, key=value}. vendorCountryCode
    // is empty before initialize().
    override val internalInfo: String get() {
        val infoMap = mapOf("vendorIAPVersion" to "7.1.1", "vendorCountryCode" to countryCode)
        return infoMap.toString()
    }

    override fun dispose() {
        NUIStoreLog.dd("[dispose] NUIGoogleStoreVendorManager")
        // The helper is destroyed but the field stays assigned, so isReadyVendor() afterwards
        // depends on what the destroyed helper reports.
        if (!this::billingClientHelper.isInitialized) {
            return
        }
        // 여기서는 소멸.
        billingClientHelper.destroy()
    }
    //endregion


    //region Subscription
    override fun openPaymentMethodsManagement(activity: Activity) {
        // Opens the payment-methods page through ACTION_VIEW. As with any startActivity call,
        // ActivityNotFoundException is thrown if nothing on the device handles the URL.
        val url = "https://play.google.com/store/paymentmethods"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        activity.startActivity(intent)
    }

    // A null or empty productId opens the list of all subscriptions. Otherwise productId and
    // NUIStore.packageName fill the sku and package query parameters, so the page for that one
    // subscription opens.
    override fun openSubscriptionManagement(activity: Activity, productId: String?) {
        // productId와 packageName을 파라미터로 받을 때 형식 (sku는 productId, package는 packageName)
        val manageSubscriptionUrl =
            if (productId.isNullOrEmpty()) {// 전체 구독 관리
                "https://play.google.com/store/account/subscriptions"
            } else {
                // 인자로 string값으로 포매팅해서 format해줌
                String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", productId, NUIStore.packageName)
            }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(manageSubscriptionUrl)
        }
        activity.startActivity(intent)
    }
    //endregion


    override suspend fun requestProducts(productIds: List<String>): Result<List<NUIVendorProduct>> {
        // Returns one entry per requested id: ids with details become product models, and the rest
        // become NUIVendorInvalidProduct. For example, ids [a, b, c] with details for a and c give
        // [a, c, invalid b], with found products first in the order the library returned them.
        NUIStoreLog.dd("[requestProducts] productIds:$productIds")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        // An empty list is rejected before any query is sent to the library.
        if (productIds.isEmpty()) {
            return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError("productIds is empty."))
        }

        // query product details

        billingClientHelper.queryProductDetails(productIds)
            .onSuccess { detailsList ->
                NUIStoreLog.dd("In requestProductDetails, Finished queryProductDetailsAsync(count:${productIds.size}). ProductDetails result list count:${detailsList.count()}")

                // Mutable copy that tracks ids still lacking details. removeAll drops every
                // duplicate of an id, so a request [a, a] with details for a produces no invalid
                // entry.
                val remainingProductIds = productIds.toMutableList()

                // 올바르게 조회한 상품 리스트.
                val result = detailsList.map { productDetails ->

                    // Remove product from remaining list when done processing
                    remainingProductIds.removeAll { it == productDetails.productId }

                    // 구독 분기 처리.
                    when (productDetails.productType) {
                        // Only SUBS details become subscription models; every other product type,
                        // INAPP included, becomes a plain product.
                        BillingClient.ProductType.SUBS -> {
                            NUIGoogleStoreSubscriptionProduct(productDetails)
                        }
                        else -> {
                            NUIGoogleStoreProduct(productDetails)
                        }
                    }
                }

                // 결과에서 못찾는 아이템. google store이므로 잘못된 상품으로 생각한다. invalidProduct로 간주.
                val invalidResult = remainingProductIds.map { productId ->
                    NUIVendorInvalidProduct(productId)
                }

                // Valid products come first, then the invalid ids, in the order they were
                // requested.
                return Result.success(result + invalidResult)
            }
            .onFailure { error ->
                return Result.failure(error)
            }

        // Fallback reached only when neither the success nor the failure handler above returned.
        return Result.failure(Error("unknown"))
    }

    override suspend fun checkPurchasableProduct(productId: String): Result<NUIVendorProduct> {
        NUIStoreLog.dd("[checkPurchasableProduct] productId:$productId")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        // Whitespace-only ids such as "  " are rejected as well, although a non-blank id is passed
        // on untrimmed.
        if (productId.trim().isEmpty()) {
            val failureReason = "In checkPurchasableProduct, productId parameter is invalid. productId:$productId"
            NUIStoreLog.e(Store.VENDOR, failureReason)
            return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError(failureReason))
        }

        val productIds = listOf(productId)
        // query product detail
        billingClientHelper.queryProductDetails(productIds)
            .onSuccess { detailsList ->
                NUIStoreLog.dd("In checkPurchasableProduct, Finished queryProductDetails.")
                // Only details whose productId equals the requested id count. An empty or
                // non-matching list is reported as an unregistered product, and nothing is cached.
                val productDetails = detailsList.find { pd -> pd.productId == productId } ?: return Result.failure(NUIStoreErrors.vendorUnregisteredProductError())

                // 구매 가능한 상품 캐싱.
                val product =
                    when (productDetails.productType) {
                        // Same type split as requestProducts: SUBS gives a subscription model, and
                        // anything else gives a plain product.
                        BillingClient.ProductType.SUBS -> {
                            NUIGoogleStoreSubscriptionProduct(productDetails)
                        }
                        else -> {
                            NUIGoogleStoreProduct(productDetails)
                        }
                    }
                // LRU에 의해 오래전에 사용함 상품 자동으로 제거됨.
                purchasableProductDetailsCache.put(productId, productDetails)

                // The details were cached just above under productId, so a following
                // purchaseProduct for this id finds them. Checking again refreshes both the entry
                // and its LRU recency.
                return Result.success(product)
            }
            .onFailure { error ->
                return Result.failure(error)
            }

        return Result.failure(Error("unknown"))
    }

    override suspend fun purchaseProduct(activity: Activity,
                                         productId: String,
                                         quantity: Int,
                                         payload: String?,
                                         encryptedUserId: String?)
    : Result<NUIVendorPurchase> {

        // quantity only appears in this log line; the purchase flow receives the cached
        // ProductDetails, encryptedUserId and payload.
        NUIStoreLog.dd("[purchaseProduct] productId:$productId quantity:$quantity payload:$payload activity:$activity")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        if (productId.trim().isEmpty()) {
            val failureReason = "In purchaseProduct, productId parameter is invalid. productId:$productId"
            NUIStoreLog.e(Store.VENDOR, failureReason)
            return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError(failureReason))
        }

        // Only ids confirmed by checkPurchasableProduct and still in the LRU cache can be bought;
        // any other id fails here without contacting the billing library.
        val productDetails = purchasableProductDetailsCache.get(productId)
        if (productDetails == null) {
            NUIStoreLog.e(Store.VENDOR, "In purchaseProduct, ProductDetails is invalid.")
            return Result.failure(NUIStoreErrors.vendorNotAvailableToPurchaseError())
        }
        // Kept so the resulting NUIGoogleStorePurchase records whether a subscription or a
        // one-time item was bought. Only a completed purchase maps to success. Pending,
        // already-owned, unhandled and unavailable-offer outcomes become distinct failures; for
        // example, already-owned becomes the item-not-consumed error, telling the caller the
        // earlier purchase still needs consuming.
        val productType = productDetails.productType

        // 구매 프로세스 실행.
        return billingClientHelper.initiatePurchaseFlow(activity, productDetails, encryptedUserId, payload)
            .fold(
                onSuccess = { purchase ->
                    NUIStoreLog.dd("In purchaseProduct, PurchasesUpdated(Vendor Purchase) successful.")
                    Result.success(NUIGoogleStorePurchase(productType, purchase))
                },
                onPending = { purchase ->
                    NUIStoreLog.v("In purchaseProduct, the purchase is in a PENDING state.")
                    Result.failure(
                        NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.PurchasePendingTransaction)
                    )
                },
                onAlreadyOwned = { purchase ->
                    NUIStoreLog.v("In purchaseProduct, the purchase is already owned.")
                    Result.failure(NUIStoreErrors.vendorItemNotConsumedError())
                },
                onUnhandled = { purchase ->
                    NUIStoreLog.v("In purchaseProduct, the purchase is in a unhandled state.")
                    Result.failure(NUIStoreErrors.vendorUnhandledError("the purchase is in a unhandled state."))
                },
                onNotAvailableSubscriptionOffer = {
                    NUIStoreLog.v("In purchaseProduct, Failed Purchases. unknown problem. can't request purchase flow.")
                    Result.failure(
                        NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.ItemUnavailable, "unknown problem. can't request purchase flow.")
                    )
                },
                onFailure = { error ->
                    Result.failure(error)
                })

    }

    // Returns one-time (INAPP) purchases whether or not they are acknowledged; every item is
    // tagged INAPP.
    override suspend fun queryPurchases(): Result<List<NUIVendorPurchase>> {
        NUIStoreLog.dd("[queryPurchases]")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        billingClientHelper.queryPurchases(BillingClient.ProductType.INAPP, true)
            .onSuccess { purchaseList ->
                NUIStoreLog.dd("In queryPurchases, Query purchases was successful.")

                val products = purchaseList.map { purchase ->
                    NUIGoogleStorePurchase(BillingClient.ProductType.INAPP, purchase)
                }
                return Result.success(products)
            }
            .onFailure { // a failed query is reported as an empty list
                return Result.success(emptyList())
            }

        return Result.failure(Error("unknown"))
    }

    // Unlike queryPurchases, this keeps only subscriptions not yet acknowledged. For example,
    // three subscriptions of which two are acknowledged yield a single purchase to process.
    override suspend fun querySubscriptions(): Result<List<NUIVendorPurchase>> {
        NUIStoreLog.dd("[querySubscriptionPurchase]")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        billingClientHelper.queryPurchases(BillingClient.ProductType.SUBS, true)
            .onSuccess { purchaseList ->
                NUIStoreLog.dd("In querySubscriptionPurchase, Query subscription purchases was successful.")

                val receipts = purchaseList
                    .filter { purchase -> !purchase.isAcknowledged }
                    .map { purchase -> NUIGoogleStorePurchase(BillingClient.ProductType.SUBS, purchase) }

                return Result.success(receipts)
            }
            .onFailure { // a failed query is reported as an empty list
                return Result.success(emptyList())
            }

        return Result.failure(Error("unknown"))
    }

    override suspend fun acknowledgePurchase(acknowledgeToken: String) : Result<Unit> {
        NUIStoreLog.dd("[acknowledgePurchase] acknowledgeToken:$acknowledgeToken")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        // Only an exactly empty token is rejected here, whereas consumePurchase also rejects
        // whitespace-only tokens.
        if (acknowledgeToken.isEmpty()) {
            val failureReason = "In acknowledgePurchase, consumeToken parameter is invalid."
            NUIStoreLog.e(Store.VENDOR, failureReason)
            return Result.failure(NUIStoreErrors.vendorParameterInvalidError(failureReason))
        }

        // A successful acknowledge carries no data and is reported as Unit; a failure passes the
        // helper's error through unchanged.
        billingClientHelper.acknowledgePurchase(acknowledgeToken)
            .onSuccess {
                NUIStoreLog.dd("In acknowledgePurchase, Finished acknowledge.")
                return Result.success(Unit)
            }
            .onFailure { error ->
                return Result.failure(error)
            }

        return Result.failure(Error("unknown"))
    }

    override suspend fun consumePurchase(consumeToken: String): Result<Unit> {
        NUIStoreLog.dd("[consumePurchase] consumeToken:$consumeToken")

        if (isNotReadyVendor()) {
            return Result.failure(notInitializedError)
        }

        // A blank token is refused before any call to the billing library is made.
        if (consumeToken.trim().isEmpty()) {
            val failureReason = "In consumePurchase, consumeToken parameter is invalid."
            NUIStoreLog.e(Store.VENDOR, failureReason)
            return Result.failure(NUIStoreErrors.vendorParameterInvalidError(failureReason))
        }

        // Same result mapping as acknowledgePurchase: Unit on success, the helper's error on
        // failure.
        billingClientHelper.consume(consumeToken)
            .onSuccess {
                NUIStoreLog.dd("In consumePurchase, Finished consume.")
                return Result.success(Unit)
            }
            .onFailure { error ->
                return Result.failure(error)
            }

        return Result.failure(Error("unknown"))
    }

    override fun requestStoreReview(activity: Activity) {
        // Delegates entirely to GoogleStoreReviewManager; readiness of the billing connection is
        // not checked.
        GoogleStoreReviewManager.requestStoreReview(activity)
    }

    override fun getPromotionType(purchase: NUIVendorPurchase): PromotionType? {
        // orderId, profileId를 추출
        var orderId: String? = null
        var accountId: String? = null
        var profileId: String? = null
        // A purchase that is not a NUIGoogleStorePurchase keeps all three values null, so the
        // first check classifies it as Promo.
        if (purchase is NUIGoogleStorePurchase) {
            orderId = purchase.orderId
            accountId = purchase.obfuscatedAccountId
            profileId = purchase.obfuscatedProfileId
        }

        NUIStoreLog.dd("In isPromotionPurchase, parsed orderId:$orderId, accountId:$accountId")
        if (orderId == null || orderId.isEmpty()) {
            NUIStoreLog.i(Store.VENDOR, "In isPromotionPurchase, promotion purchase type!!!")
            return PromotionType.Promo
        } else if (accountId == null || accountId.isEmpty()) {
            // 구글 플레이스토어 포인트로 구매한 경우
            NUIStoreLog.i(Store.VENDOR, "In isPromotionPurchase, out of app(google play point) purchase type!!!")
            return PromotionType.PlayPoint
        }

        // Tested before the profileId check, so a matching account id yields SimulatePromo even
        // when profileId is empty.
        if ("0EC2AE2A79026AA7038BA8319B9AE9C5DDFAC1926378DF3A93BB04F139B06C63" == accountId) {
            NUIStoreLog.i(Store.VENDOR, "In isPromotionPurchase, simulate purchase type!!!")
            return PromotionType.SimulatePromo
        } else if (profileId == null || profileId.isEmpty()) {
            NUIStoreLog.i(Store.VENDOR, "In isPromotionPurchase, unknown purchase type!!! profileId:$profileId")
            return PromotionType.Unknown
        }

        return null
    }

    // Test helper that runs a purchase flow for a product and returns true only when the flow
    // result reports isSuccess(). Every earlier failure, and every other outcome, returns false.
    override suspend fun simulateOutOfAppPayment(activity: Activity, productId: String, isPromotion: Boolean) : Boolean {
        NUIStoreLog.dd("[TestSupport] call simulateOutOfAppPayment().")

        if (isNotReadyVendor()) {
            NUIStoreLog.e(Store.VENDOR, "[TestSupport] " +
                    "In simulateOutOfAppPayment, Failed simulateOutOfAppPayment. $notInitializedFailureReason")
            return false
        }

        NUIStoreLog.dd("[TestSupport] In simulateOutOfAppPayment, productId:$productId isPromotion:$isPromotion activity:$activity")

        // 가격과 통화코드를 얻기 위해서 결제 프로세스 실행 전에 ProductDetails를 얻고 전달.
        val productIds = listOf(productId)
        var productDetails : ProductDetails? = null

        // Details are fetched fresh here instead of read from the LRU cache, so no prior
        // checkPurchasableProduct is needed. A successful query without a matching id leaves
        // productDetails null, and the method returns false below.
        billingClientHelper.queryProductDetails(productIds)
            .onSuccess { detailsList ->
                productDetails = detailsList.find { pd -> pd.productId == productId }
            }
            .onFailure { error ->
                NUIStoreLog.dd("[TestSupport] In simulateOutOfAppPayment, Failed queryProductDetails.")
                return false
            }

        if (productDetails == null) {
            return false
        }

        //developerID 할당
        var developerID: String? = null

        NUIStoreLog.dd("[TestSupport] In simulateOutOfAppPayment, Purchasing.")
        // For a promotion, the developer id is the hex form of the encrypted constant and goes
        // into the encryptedUserId position of initiatePurchaseFlow. For a normal simulation it
        // stays null.
        if (isPromotion) {
            // 디바이스에서 Promotion 아이템을 구매처리 하기위해서 필요합니다. (이 변수로 Promotion 처리가 결정)
            val SIMULATE_PROMO_CONST = "store.billing.simulate.promo"
            developerID = NXCrypto().encrypt(
                SIMULATE_PROMO_CONST.toByteArray(), NXToyCryptoType.COMMON, 0L).toHexString()
        }

        // The !! is needed because a var assigned inside a lambda cannot be smart-cast; the null
        // check above guarantees it holds a value here.
        val purchaseResult = billingClientHelper.initiatePurchaseFlow(
            activity, productDetails!!, developerID, null)
        if (purchaseResult.isSuccess()) {
            NUIStoreLog.dd("[TestSupport] In simulateOutOfAppPayment, PurchasesUpdated(Vendor Purchase) successful. purchase:${purchaseResult.getOrNull()}")
            return true
        }

        return  false
    }

    // Test helper that consumes every purchase returned by queryPurchases() called with its
    // default arguments. A failing consume does not stop the loop, and a failed query ends the
    // method without further action.
    override suspend fun clearTransactions() {
        NUIStoreLog.dd("[TestSupport] call clearTransactions().")

        if (isNotReadyVendor()) {
            NUIStoreLog.e(Store.VENDOR, "[TestSupport] In clearTransactions, Failed clearTransactions. $notInitializedFailureReason")
            return
        }

        billingClientHelper.queryPurchases()
            .onSuccess { purchaseList ->
                NUIStoreLog.dd("[TestSupport] In clearTransactions, Consuming ${purchaseList.size} order.")
                for (purchase in purchaseList) {
                    // The purchase token identifies the purchase to the billing library's consume
                    // call.
                    val consumeToken = purchase.purchaseToken
                    billingClientHelper.consume(consumeToken)
                        .onSuccess {
                            NUIStoreLog.dd("[TestSupport] In clearTransactions, Consumed. purchase:$purchase")
                        }
                }

                return
            }
        return
    }
    //endregion
}
