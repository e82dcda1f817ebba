/*
 * Wraps one Play Billing BillingClient behind suspend functions that return Result or
 * GoogleStorePurchaseResult, so callers never deal with its listener callbacks directly.
 * startServiceConnection must run first. It builds the client, suspends until setup finishes and
 * then refreshes the BillingConfig (country code) in the background; until isReady() holds, every
 * query, acknowledge, consume and purchase call returns notInitializedError. A purchase suspends
 * in initiatePurchaseFlow on a stored continuation, with the requested product id and profile id
 * stored beside it. The library answers through onPurchasesUpdated, which either resumes that
 * continuation via invokePurchaseUpdated or, when the result cannot be tied to the request, hands
 * it to OutOfAppPurchasesCallback. Errors on one-time products trigger a fresh INAPP purchase
 * query to tell pending or already-owned items apart from plain failures, and multi-type queries
 * walk a queue of product types recursively while collecting results.
 */
package com.callalin.platform.ui.store.vendor.google.client

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.callalin.core_ktx.core.extensions.safeResume
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIGoogleStoreErrorCodeConstants
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * [GoogleStoreBillingClientHelper] 은 Google Store BillingClient 1:1 Wrapper 클래스.
 *
 * [BillingClient] 을 사용하여 구매시스템에 대해 바로 액세스할 수 있는 것은
 * 다음 기능들에 대해서만 노출합니다.
 *
 * - Life Cycle(StartService/Destroy)
 *
 * - Query ProductDetails
 * - Query Purchases
 * - Launch BillingFlow(purchase)
 *
 * - Acknowledge
 * - Consume
 */
internal class GoogleStoreBillingClientHelper :
    PurchasesUpdatedListener {

    /**
     * Shared failure returned by every public operation when isReady() is false, so callers get
     * the same error whether the client was never created, is still connecting or has
     * disconnected.
     */
    private val notInitializedError =
        NUIStoreErrors.vendorNotInitializedError("BillingClient is not ready. Try startServiceConnection().")

    //<editor-fold defaultstate="collapsed" desc="..:: Interface definitions ::..">

    /**
     * [GoogleStoreBillingClientHelper.initiatePurchaseFlow] 외부에서 발생된 구매시
     * 이 콜백을 통해 구매결과를 전달 합니다.
     */
    internal interface OutOfAppPurchasesCallback {
        // Receives purchases that reached onPurchasesUpdated with an OK code but did not match the
        // waiting request; the list is already reduced to PURCHASED entries, so it can be empty.
        fun onPurchaseUpdated(purchases: List<Purchase>)
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="..:: Properties ::..">

    internal lateinit var billingClient: BillingClient

    /**
     * BillingConfig 는 Google Play Store 와의 연결이 완료된후
     * [updateBillingConfig] 에서 갱신 됩니다.
     */
    private var billingConfig: BillingConfig? = null

    /**
     * Written by initiatePurchaseFlow from the type of the product being bought and read by
     * handlePurchasesError to fail subscription errors at once instead of looking up earlier INAPP
     * purchases; it keeps its last value after the purchase ends.
     */
    private var isSubscriptionPurchases: Boolean = false

    /**
     * Continuation of the suspended initiatePurchaseFlow call, non-null only while a purchase is
     * waiting for its result; isOutOfAppPurchases treats null as "no request in flight".
     */
    private var purchaseResponseContinuation: CancellableContinuation<GoogleStorePurchaseResult>? =
        null
    /**
     * When null, purchases judged out of app are dropped after logging.
     */
    private var outOfAppPurchasesCallback: OutOfAppPurchasesCallback? = null

    // 구매 요청 정보. 외부 구매 판단 및 에러처리에 사용.
    private var requestStampId: String? = null
    /**
     * Both request fields are written by initiatePurchaseFlow and cleared in
     * invokePurchaseUpdated; isOutOfAppPurchases compares them with the first returned purchase
     * and handlePurchasesError uses the product id to pick the matching earlier purchase.
     */
    private var requestProductId: String? = null

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="..:: Constructor ::..">
    init {
        NUIStoreLog.dd("Create Google Billing Helper.")
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="..:: Functions ::..">

    //<editor-fold defaultstate="collapsed" desc="- Internal Functions(Life Cycle) -">

    /**
     * Google Play Store 와의 서비스 연결을 위해 [BillingClient.startConnection] 을 호출 하여,
     * 연결을 시도 합니다.
     *
     * - [BillingClient.startConnection] 이 성공하면 region(country code) 정보를 얻기 위해
     * [BillingClient.getBillingConfigAsync]를 호출합니다.
     */
    suspend fun startServiceConnection(context: Context): Result<Unit> {
        // Each call replaces billingClient with a new instance that reports to this helper as its
        // PurchasesUpdatedListener; pending purchases are enabled for one-time products only,
        // which is why PENDING states can appear for INAPP items.
        NUIStoreLog.dd("Creating Billing Client.")
        billingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // Suspends until onBillingSetupFinished fires; that listener is the only place this
        // continuation is resumed.
        return suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    when (billingResult.responseCode) {

                        // The caller is resumed before the BillingConfig refresh is launched on a
                        // new IO scope, so getCountryCode() can still return an empty string right
                        // after this function returns.
                        BillingClient.BillingResponseCode.OK -> {
                            NUIStoreLog.dd("Setup successful.")
                            continuation.safeResume(Result.success(Unit))
                            CoroutineScope(Dispatchers.IO).launch {
                                updateBillingConfig()
                            }
                        }

                        else -> {
                            // Any non-OK setup code becomes a Result.failure built by
                            // GoogleStoreErrorConverter, and destroy() then ends the client; a
                            // later startServiceConnection builds a fresh one.
                            NUIStoreLog.dd("Setup finished. billingResult: $billingResult")
                            continuation.safeResume(
                                Result.failure(
                                    GoogleStoreErrorConverter.convertCode(
                                        billingResult
                                    )
                                )
                            )
                            destroy()
                        }
                    }
                }

                // Only logs; no reconnect is attempted, so after a disconnect isReady() turns
                // false and operations fail with notInitializedError until startServiceConnection
                // runs again.
                override fun onBillingServiceDisconnected() {
                    NUIStoreLog.dd("Service disconnected.")
                }
            })
        }
    }

    /**
     * BillingClient 를 해제 합니다. 이 작업이 수행되기 전 진행중인 구매 요청이 있다면
     * 해당 요청을 Failure 로 응답합니다.
     */
    fun destroy() {
        NUIStoreLog.dd("Destroying the Billing Client.")

        // A purchase still suspended in initiatePurchaseFlow is resumed with a generic Error here,
        // so its caller does not keep waiting on a client that is being ended.
        if (purchaseResponseContinuation != null) {
            invokePurchaseUpdated(
                GoogleStorePurchaseResult.Failure(
                    NUIStoreErrors.googleStoreError(
                        NUIGoogleStoreErrorCodeConstants.Error,
                        "In destroy, finished abnormally."
                    )
                )
            )
        }

        // The isInitialized guard lets destroy() run before any client was created; billingConfig
        // is reset so getCountryCode() returns an empty string until the next successful refresh.
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
        billingConfig = null
    }

    /**
     * 구매 결과를 응답합니다. 구매 요청 하나에 대해 1번만 응답 합니다.
     */
    private fun invokePurchaseUpdated(result: GoogleStorePurchaseResult) {
        // 외부 결제(with Play Billing Library 'billingClient.launchBillingFlow') 와 중복 호출 방어
        val cont = purchaseResponseContinuation ?: return
        // The continuation and both request fields are cleared before resuming, so a second result
        // for the same request (for example from the background query in handlePurchasesError)
        // finds null and returns early, and a purchase started by the resumed caller is not wiped
        // afterwards.
        purchaseResponseContinuation = null
        requestProductId = null
        requestStampId = null
        cont.safeResume(result)
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="- Google Api -">

    /**
     * 지정한 productType 의 구매내역을 queryPurchasesAsync 함수로 Google Play Store 에 조회합니다.
     */
    suspend fun queryPurchases(
        productType: String,
        filterGranted: Boolean
    ): Result<List<Purchase>> {
        // Each Google API call below follows the same order: check readiness, refresh
        // BillingConfig (suspending until its listener answers), then run the KTX suspend call on
        // Dispatchers.IO.
        if (isReady().not()) {
            return Result.failure(notInitializedError)
        }

        // updateBillingConfig waits for its callback before the query goes on, so every query
        // costs one config round trip; a failed config response keeps the previous value.
        updateBillingConfig()

        val params =
            QueryPurchasesParams.newBuilder().setProductType(productType).build()

        val purchasesResult =
            withContext(Dispatchers.IO) { billingClient.queryPurchasesAsync(params) }
        NUIStoreLog.dd("Response from Query Purchases form ProductType($productType)")

        val billingResult = purchasesResult.billingResult
        val purchasesList = purchasesResult.purchasesList

        // With filterGranted true only PURCHASED entries remain, e.g. purchases in states
        // PURCHASED, PENDING, PURCHASED give a list of two; handlePurchasesError passes false
        // because it needs the PENDING ones.
        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            NUIStoreLog.dd("Querying purchases successful.")
            if (filterGranted) {
                Result.success(filterGrantEntitlementOnPurchases(purchasesList))
            } else {
                Result.success(purchasesList)
            }
        } else {
            NUIStoreLog.e(
                Store.VENDOR, "Querying purchases($productType) got an error.",
                mapOf(
                    NUIStoreLog.StoreFeatureKey.StoreError to billingResult.toString()
                )
            )
            Result.failure(GoogleStoreErrorConverter.convertCode(billingResult))
        }
    }

    /**
     * 전달받은 productIds 를 기준으로 queryProductDetails API를 통해 Google Store Server 에 상품정보(ProductDetails)를
     * 지원되는 productType 별로 요청 합니다.
     */
    suspend fun queryProductDetails(productIds: List<String>): Result<List<ProductDetails>> {
        // Starts with an empty accumulator and a queue of INAPP alone, or INAPP then SUBS when
        // subscriptions are supported; the same id list is sent once per type and all returned
        // details are concatenated in queue order.
        return queryProductDetailsByTypes(getSupportedProductType(), productIds, mutableListOf())
    }

    /**
     * Queries every supported product type with filterGranted = true and returns only PURCHASED
     * entries; the first failing type ends the walk with that failure and discards what was
     * collected.
     */
    suspend fun queryPurchases(): Result<List<Purchase>> {
        return queryPurchasesByTypes(getSupportedProductType(), mutableListOf())
    }

    /**
     * 구매 완료 후 Google Play Store 서버에 구매 완료에 대해 응답 합니다.
     */
    suspend fun acknowledgePurchase(purchaseToken: String): Result<Unit> {
        if (isReady().not()) {
            return Result.failure(notInitializedError)
        }
        updateBillingConfig()

        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

        val res = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }

        // Only an OK response code counts as acknowledged; every other code becomes a failure from
        // GoogleStoreErrorConverter.
        return if (res.responseCode == BillingClient.BillingResponseCode.OK) {
            NUIStoreLog.dd("Acknowledge async successful.")
            Result.success(Unit)
        } else {
            NUIStoreLog.e(
                Store.VENDOR,
                "Acknowledge async got an error.",
                mapOf(NUIStoreLog.StoreFeatureKey.StoreError to res.toString())
            )
            Result.failure(GoogleStoreErrorConverter.convertCode(res))
        }
    }

    /**
     * Google Play Store 서버에 소모성 상품의 구매소진(소비) 처리를 요청 합니다.
     */
    suspend fun consume(purchaseToken: String): Result<String> {
        if (isReady().not()) {
            return Result.failure(notInitializedError)
        }

        updateBillingConfig()
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

        val result = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }

        val billingResult = result.billingResult
        val outToken = result.purchaseToken

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            NUIStoreLog.dd("Consume async successful.")
            // Falls back to the input token when the result carries none, so a successful result
            // always holds a non-null token.
            return Result.success(outToken ?: purchaseToken)
        } else {
            NUIStoreLog.e(
                Store.VENDOR, "Consume async got an error.",
                mapOf(
                    NUIStoreLog.StoreFeatureKey.StoreError to billingResult.toString()
                )
            )
            return Result.failure(GoogleStoreErrorConverter.convertCode(billingResult))
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="- Getter -">

    fun isReady(): Boolean {
        if (::billingClient.isInitialized.not()) {
            return false
        }
        // Ready requires the client to exist, report isReady and be in CONNECTED state; a client
        // still connecting or ended by destroy() counts as not ready.
        return billingClient.isReady && getConnectionState() == BillingClient.ConnectionState.CONNECTED
    }

    fun getConnectionState(): Int {
        return if (::billingClient.isInitialized.not()) {
            BillingClient.ConnectionState.DISCONNECTED
        } else {
            billingClient.connectionState
        }
    }

    fun getCountryCode(): String {
        // Empty string until an OK BillingConfig response has arrived, and again after destroy().
        return billingConfig?.countryCode ?: ""
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="- Setter -">

    /**
     *  외부 결제로 인한 구매 결과를 전달 받는 콜백을 설정 합니다.
     */
    fun setOutOfAppPurchasesCallback(outOfAppPurchasesCallback: OutOfAppPurchasesCallback) {
        // Only one callback is held; a new call replaces the previous one.
        this.outOfAppPurchasesCallback = outOfAppPurchasesCallback
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="- Private Functions(Google API) -">

    /**
     * [BillingClient.getBillingConfigAsync] 를 이용하여 Google Play Store 에서 사용할
     * BillingConfig 를 갱신 합니다.
     */
    suspend fun updateBillingConfig() {
        // Has no readiness check and uses billingClient directly, so the lateinit client must
        // already exist; every public caller checks isReady() first. The continuation is resumed
        // on every response, OK or not, and billingConfig is overwritten only by an OK response
        // with a non-null config.
        return suspendCancellableCoroutine { continuation ->
            val params = GetBillingConfigParams.newBuilder().build()
            billingClient.getBillingConfigAsync(
                params,
                object : BillingConfigResponseListener {
                    override fun onBillingConfigResponse(
                        billingResult: BillingResult,
                        billingConfig: BillingConfig?
                    ) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                            && billingConfig != null
                        ) {
                            this@GoogleStoreBillingClientHelper.billingConfig = billingConfig
                        }
                        continuation.resume(Unit)
                    }
                }
            )
        }
    }

    /**
     * 구독 지원 여부를 반환 합니다. [BillingClient.isFeatureSupported] 를 이용하여 true/false 를 반환
     * 합니다.
     */
    private fun areSubscriptionsSupported(): Boolean {
        // When not ready this returns false, which makes getSupportedProductType offer INAPP only;
        // the following INAPP query then fails with notInitializedError anyway.
        if (isReady().not()) {
            return false
        }

        val billingResult =
            billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val responseCode = billingResult.responseCode
        // Any non-OK code, e.g. FEATURE_NOT_SUPPORTED, counts as unsupported and is logged as an
        // error.
        val supported = responseCode == BillingClient.BillingResponseCode.OK

        if (responseCode != BillingClient.BillingResponseCode.OK) {
            NUIStoreLog.e(
                Store.VENDOR,
                "areSubscriptionsSupported() got an error.",
                mapOf(NUIStoreLog.StoreFeatureKey.StoreError to billingResult.toString())
            )
        }

        return supported
    }

    /**
     * 전달받은 [Purchase] 중 구매완료(PURCHASED) 상태인 것만 반환합니다.
     */
    private fun filterGrantEntitlementOnPurchases(
        purchases: List<Purchase>?
    ): List<Purchase> {
        // Null and empty input both give an empty list.
        if (purchases.isNullOrEmpty()) {
            return emptyList()
        }

        // handlePurchase returns the purchase only for PURCHASED, so PENDING and UNSPECIFIED_STATE
        // entries are removed; each purchase examined is also logged.
        return purchases.filter { handlePurchase(it) != null }
    }

    /**
     * 현재 앱에서 사용가능한 product 종류를 반환합니다.
     */
    private fun getSupportedProductType(): Queue<String> {
        // A new LinkedList is built on every call because the query helpers poll() it and empty it
        // as they go.
        return if (areSubscriptionsSupported()) {
            LinkedList(
                listOf(
                    BillingClient.ProductType.INAPP,
                    BillingClient.ProductType.SUBS,
                )
            )
        } else {
            LinkedList(Collections.singleton(BillingClient.ProductType.INAPP))
        }
    }

    private fun handlePurchase(purchase: Purchase): Purchase? {
        NUIStoreLog.d(
            Store.VENDOR,
            "Got a verified.",
            mapOf(NUIStoreLog.StoreFeatureKey.StoreVendorTransaction to purchase.toString())
        )

        // PURCHASED maps to the purchase itself; every other state maps to null.
        return when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> null
            Purchase.PurchaseState.PURCHASED -> {
                purchase
            }
            Purchase.PurchaseState.UNSPECIFIED_STATE -> null
            else -> null
        }
    }

    private fun handlePurchasesError(originalBillingResult: BillingResult) {
        // Decides how a failed purchase flow resolves the waiting continuation: subscription
        // purchases and user cancels become Failure at once, while other errors on one-time
        // products (such as ITEM_ALREADY_OWNED) first look up INAPP purchases on a new IO
        // coroutine, and this function returns before that lookup finishes.
        val responseCode = originalBillingResult.responseCode

        if (this.isSubscriptionPurchases // 구독상품 구매 에러시 이전구매 조회 없이 바로 실패 처리.
            || responseCode == BillingClient.BillingResponseCode.USER_CANCELED // 사용자가 구매 Ui 에서 취소, 다른 소모처리 필요하지 않으므로 여기서 종료.
        ) {
            invokePurchaseUpdated(
                GoogleStorePurchaseResult.Failure(
                    GoogleStoreErrorConverter.convertCode(originalBillingResult)
                )
            )
            return
        }

        // 소모성 상품(inapp)은 이전구매(UnAcknowledge) 상태 확인 필요.
        CoroutineScope(Dispatchers.IO).launch {
            // Unacknowledged purchases 상태 확인을 위하여 이전 구매내역 확인.
            val queryPurchaseRes = queryPurchases(
                BillingClient.ProductType.INAPP,
                filterGranted = false // 구매대기(Pending) 상태가 필요.
            )

            // Example: requestProductId "coin_100" and the query returns a purchase of it in
            // PENDING state gives Pending(purchase); in PURCHASED state it gives AlreadyOwned;
            // with no matching entry the result is Failure built from the original billing result.
            if (queryPurchaseRes.isSuccess) {
                // 조회된 결과중 현재 구매를 시도한 상품에 해당되는 내역만 필터링
                val purchase = queryPurchaseRes.getOrNull()?.find {
                    // Only the first product id of each purchase is compared, against
                    // requestProductId as it stands when the query returns.
                    requestProductId == it.products[0]
                }

                if (purchase == null) {
                    invokePurchaseUpdated(
                        GoogleStorePurchaseResult.Failure(
                            GoogleStoreErrorConverter.convertCode(originalBillingResult)
                        )
                    )
                } else {
                    if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        invokePurchaseUpdated(GoogleStorePurchaseResult.Pending(purchase))
                    } else {
                        invokePurchaseUpdated(GoogleStorePurchaseResult.AlreadyOwned(purchase))
                    }
                }
            }

            // A failed query also resolves the request as Failure built from the original
            // purchase-flow result rather than from the query error, which is only logged.
            queryPurchaseRes.exceptionOrNull()?.also {
                NUIStoreLog.e(
                    Store.VENDOR,
                    "Failed dispatchPendingStateItemAlreadyOwned(queryPurchases()).",
                    mapOf(NUIStoreLog.StoreFeatureKey.StoreError to (it as NUIStoreError).toString())
                )
                invokePurchaseUpdated(
                    GoogleStorePurchaseResult.Failure(
                        GoogleStoreErrorConverter.convertCode(originalBillingResult)
                    )
                )
            }
        }
    }

    // 외부 구매 요청인지 판단?
    private fun isOutOfAppPurchases(
        purchases: List<Purchase>?,
        continuation: CancellableContinuation<GoogleStorePurchaseResult>?
    ): Boolean {
        // 타당성 체크중 임의의 값이 '이전 구매를 시도한 값'과 불일치하면 외부 구매로 판단.

        // 구매 요청에 대한 응답 핸들러가 없음.
        if (continuation == null) {
            // A successful update is judged out of app when no request is waiting, the list is
            // null or empty, the first purchase's first product differs from requestProductId, or
            // the purchase carries a non-empty profile id that differs from requestStampId; only
            // the first purchase is checked.
            NUIStoreLog.i(
                Store.VENDOR,
                "isOutOfAppPurchases:true, continuation:null, purchases:${purchases ?: emptyList<Purchase>()}"
            )
            return true
        }

        // 1. [Purchase] 목록이 없음. (isCanceled, itemUnavailable 같은 error callback 을 구분하지 않음.)
        if (purchases.isNullOrEmpty()) {
            NUIStoreLog.i(
                Store.VENDOR,
                "isOutOfAppPurchases:true, purchases:null or empty"
            )
            return true
        }

        // 2. productId 비교
        val purchase = purchases[0]
        val productId = purchase.products[0]
        val profileId = purchase.accountIdentifiers?.obfuscatedProfileId

        if (productId != requestProductId) {
            NUIStoreLog.i(
                Store.VENDOR,
                "isOutOfAppPurchases:true, pid not equals. requestProductId:${requestProductId}, productId:$productId"
            )
            return true
        }

        // 3. stampId 비교
        if (!profileId.isNullOrEmpty() && profileId != requestStampId) {
            // Example: request stamp "A" and purchase profile "B" is out of app; a purchase with
            // no profile id passes this check whatever the request stamp is.
            NUIStoreLog.i(
                Store.VENDOR,
                "isOutOfAppPurchases:true, stampId not equals. requestStampId:${requestStampId}, profileId:$profileId"
            )
            return true
        }

        return false
    }

    /**
     * 구매 flow 의 결과를 처리합니다.
     */
    private fun updatePurchases(
        originalBillingResult: BillingResult,
        originalPurchases: List<Purchase>?
    ) {
        val responseCode = originalBillingResult.responseCode

        // Every non-OK code, user cancel included, goes to handlePurchasesError, which resolves
        // the request for error cases; only the log level differs between cancel and other errors.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                NUIStoreLog.v("onPurchasesUpdated() - User canceled the purchase.")
            } else {
                NUIStoreLog.e(
                    Store.VENDOR, "onPurchasesUpdated() - Got an error.",
                    mapOf(
                        NUIStoreLog.StoreFeatureKey.StoreError to originalBillingResult.toString()
                    )
                )
            }

            handlePurchasesError(originalBillingResult)
            return
        }

        // Unmatched purchases go to the out-of-app callback, reduced to PURCHASED entries, and do
        // not resolve the waiting continuation.
        val isOutOfAppPurchases = isOutOfAppPurchases(originalPurchases, purchaseResponseContinuation)
        if (isOutOfAppPurchases) {
            NUIStoreLog.d(
                Store.VENDOR,
                "onPurchasesUpdated() - Out Of App Purchases."
            )
            outOfAppPurchasesCallback?.onPurchaseUpdated(
                filterGrantEntitlementOnPurchases(originalPurchases)
            )
            return
        }

        // 구매 요청에 대한 응답과의 연관성을 확신할 수 없음.
        if (originalPurchases.isNullOrEmpty()) {
            return
        }

        NUIStoreLog.dd("purchases item size:${originalPurchases.size}")

        // Only the first purchase decides the result, since initiatePurchaseFlow launches the flow
        // with a single ProductDetailsParams.
        val purchase = originalPurchases[0]

        // PENDING gives Pending, PURCHASED gives Success and any other state gives Unhandled; no
        // PURCHASED filter is applied on this path, so a pending purchase reaches the caller.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                NUIStoreLog.v("onPurchasesUpdated() - the purchase is in a PENDING state.")
                invokePurchaseUpdated(GoogleStorePurchaseResult.Pending(purchase))
            }
            Purchase.PurchaseState.PURCHASED -> {
                NUIStoreLog.v("onPurchasesUpdated() - Successful purchase.")
                invokePurchaseUpdated(GoogleStorePurchaseResult.Success(purchase))
            }

            else -> {
                NUIStoreLog.i(
                    Store.VENDOR,
                    "onPurchasesUpdated() - the purchase is in a unhandled state. state:${purchase.purchaseState}"
                )
                invokePurchaseUpdated(GoogleStorePurchaseResult.Unhandled(purchase))
            }
        }
    }

    /**
     * Consumes the queue one type per call: for [INAPP, SUBS] it queries INAPP, appends the
     * result, recurses with [SUBS], and on the empty queue returns the collected list; recursion
     * depth equals the number of types.
     */
    private suspend fun queryPurchasesByTypes(
        requestProductTypes: Queue<String>,
        purchaseList: MutableList<Purchase>
    ): Result<List<Purchase>> {
        if (requestProductTypes.isEmpty()) {
            return Result.success(purchaseList)
        }

        // poll() yields null only for an empty queue, already handled above; both branches return
        // the list collected so far.
        val type = requestProductTypes.poll() ?: return Result.success(purchaseList)

        val res = queryPurchases(type, filterGranted = true)

        // The return inside also leaves queryPurchasesByTypes, because also is inline; results
        // from types queried earlier are dropped.
        res.exceptionOrNull()?.also {
            NUIStoreLog.dd("Failed response from Query Purchases($type)")
            return Result.failure(it)
        }

        res.getOrNull()?.also {
        NUIStoreLog.dd("Success response from Query Purchases($type). purchases: $it")
        if (it.isNotEmpty()) {
            purchaseList.addAll(it)
        }
        }

        return queryPurchasesByTypes(requestProductTypes, purchaseList)
    }

    /**
     * Readiness and the BillingConfig refresh run again on every recursive step, so two product
     * types mean two config round trips besides the two detail queries.
     */
    private suspend fun queryProductDetailsByTypes(
        requestProductTypes: Queue<String>,
        productIds: List<String>,
        productDetails: MutableList<ProductDetails>
    ): Result<List<ProductDetails>> {
        if (isReady().not()) {
            return Result.failure(notInitializedError)
        }
        updateBillingConfig()

        if (requestProductTypes.isEmpty()) {
            return Result.success(productDetails)
        }

        val productType = requestProductTypes.poll() ?: return Result.success(productDetails)

        // 하나의 [QueryProductDetailsParams] 객체에서는 같은 [productType]의 [Product] 목록만
        // 쿼리 할 수 있습니다.
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        // Every id is sent under the current type, so the full id list is requested once per type.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList).build()

        val result = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params)
        }

        val billingResult = result.billingResult
        val productDetailsList = result.productDetailsList

        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            NUIStoreLog.dd("Response from Query ProductDetails($productType). productDetailsList: $productDetailsList")
            // A null list with an OK code adds nothing and the walk continues with the next type.
            if (productDetailsList != null) {
                productDetails.addAll(productDetailsList)
            }
            // 결과를 바로 반환하지 않고 List 에 쌓아 두고, 남은 productType 에 대해 이어서 요청합니다.
            queryProductDetailsByTypes(requestProductTypes, productIds, productDetails)
        } else {
            NUIStoreLog.e(
                Store.VENDOR, "ProductDetailsResponse($productType) - Got an error.",
                mapOf(
                    NUIStoreLog.StoreFeatureKey.StoreError to billingResult.toString()
                )
            )
            // A failure on a later type discards details already collected for earlier types.
            Result.failure(GoogleStoreErrorConverter.convertCode(billingResult))
        }
    }

    //</editor-fold>

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="..:: Purchase Flow ::..">

    suspend fun initiatePurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails,
        obfuscatedAccountId: String?,
        obfuscatedProfileId: String?
    ): GoogleStorePurchaseResult {
        // Records the request (subscription flag, optional profile id, product id) and suspends
        // until onPurchasesUpdated, handlePurchasesError or destroy resolves it through
        // invokePurchaseUpdated.
        if (isReady().not()) {
            return GoogleStorePurchaseResult.Failure(notInitializedError)
        }
        updateBillingConfig()

        NUIStoreLog.dd("Launching in-app purchase flow.")
        val productDetailsParams:BillingFlowParams.ProductDetailsParams?

        isSubscriptionPurchases = BillingClient.ProductType.SUBS == productDetails.productType
        // The subscription flag is set before this check, so an early
        // NotAvailableSubscriptionOffer return still leaves it true while the request fields stay
        // untouched.
        if (isSubscriptionPurchases) {
            val offerList = productDetails.subscriptionOfferDetails
            if (offerList.isNullOrEmpty()) {
                NUIStoreLog.e(Store.VENDOR, "unknown problem. can't request purchase flow.")
                return GoogleStorePurchaseResult.NotAvailableSubscriptionOffer
            }
            // The first offer in the list is used; no choice by base plan or price is made.
            val offerToken = offerList[0].offerToken
            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken) // Offer Token 설정은 구독상품 구매 flow에 필수적 정보
                .build()
        } else {
            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        }

        val builder = BillingFlowParams.newBuilder()
        val paramList = listOf(productDetailsParams)
        builder.setProductDetailsParamsList(paramList)

        // Marks the offer as personalized for every purchase.
        builder.setIsOfferPersonalized(true)

        if (!obfuscatedAccountId.isNullOrEmpty()) {
            builder.setObfuscatedAccountId(obfuscatedAccountId)
        }

        // requestStampId is set only when a profile id is given; otherwise it stays null, and
        // isOutOfAppPurchases then treats any profile id on the returned purchase as a mismatch.
        if (!obfuscatedProfileId.isNullOrEmpty()) {
            builder.setObfuscatedProfileId(obfuscatedProfileId)
            requestStampId = obfuscatedProfileId
        }

        // Stored before the flow starts so onPurchasesUpdated and handlePurchasesError can match
        // results against it.
        requestProductId = productDetails.productId

        // The continuation is stored before launchBillingFlow so a result delivered right away
        // finds it; the outcome is taken only from onPurchasesUpdated.
        return suspendCancellableCoroutine { continuation ->
            purchaseResponseContinuation = continuation
            billingClient.launchBillingFlow(
                activity,
                builder.build()
            )
        }
    }

    //</editor-fold>

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // region(country_code) 갱신
        CoroutineScope(Dispatchers.IO).launch {
            // The config refresh is launched on a new IO scope and not awaited, so purchase
            // handling below runs immediately.
            updateBillingConfig()
        }

        // Covers both results of initiatePurchaseFlow and purchases the library reports on its
        // own, such as pending purchases that complete later.
        updatePurchases(billingResult, purchases)
    }
}
