/*
 * Connects the account SDK's billing API to the NUIStore platform store. Each entry point checks
 * the current session where it needs one and builds platform parameters from the session user id
 * and the store system type. It then runs the store call in a Dispatchers.IO coroutine and
 * converts platform products, items and transactions into NXToy result models for the callback.
 * The NXPPaymentInfo and NXPRestoreInfo overloads validate and build parameters, then hand off to
 * the parameter overloads. Validation failures call back synchronously on the caller's thread,
 * while store outcomes call back from the IO thread.
 */
package kr.co.callalin.npaccount.store

import android.app.Activity
import android.content.Context

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreServerlessInterface
import com.callalin.platform.ui.store.model.NUIBillingPlan
import com.callalin.platform.ui.store.model.NUIPaymentMode
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.model.NUIProductsParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreItem
import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.model.NUIStoreSystemType
import com.callalin.platform.ui.store.model.NUIStoreTransaction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.callalin.npaccount.auth.result.NXToyBillingCheckPurchasableItemResult
import kr.co.callalin.npaccount.auth.result.NXToyBillingResult
import kr.co.callalin.npaccount.auth.result.NXToyRequestProductsResult
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingDiscount
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingPeriod
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingPrice
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingProduct
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingStoreItem
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingSubscriptionIntroductory
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingTransaction
import kr.co.callalin.npaccount.billing.NXPBillingOutOfAppPurchasesObserver
import kr.co.callalin.npaccount.billing.NXPPaymentInfo
import kr.co.callalin.npaccount.billing.NXPPaymentInfoV2
import kr.co.callalin.npaccount.billing.NXPPaymentProduct
import kr.co.callalin.npaccount.billing.NXPRestoreInfo

internal object NPStoreAndroidImpl : NPStoreForAndroid, NPStoreForTestSupport {
    /**
     * Read from the session manager on every access, so each login check reflects the session at
     * the moment of the call rather than at object creation.
     */
    private val loginType: Int get() = NXToySessionManager.getInstance().getSession().type

    /**
     * Recomputed on every read: the GAMANIA authentication environment selects Gamania, and every
     * other environment falls through to Universal.
     */
    internal val systemType: NUIStoreSystemType
        get() {
            val authenticationEnvironment = NXPService.getAuthenticationEnvironment()
            return when (authenticationEnvironment) {
                NXPAuthenticationEnvironment.GAMANIA -> NUIStoreSystemType.Gamania
                else -> NUIStoreSystemType.Universal
            }
        }

    /**
     * Transactions are converted one by one in list order, so an empty list yields an empty
     * billingTransactions list; error fields are left at the result's defaults for callers to
     * fill.
     */
    internal fun makeBillingResult(transactions: List<NUIStoreTransaction>, requestTag: NXToyRequestTag): NXToyBillingResult {
        val result = NXToyBillingResult()
        result.requestTag = requestTag.value

        val resultSet = result.result
        resultSet.billingTransactions = transactions.map { createBy(it) }
        return result
    }

    /**
     * Used only by checkPurchasableItem to wrap the platform item's purchasable flag and code.
     */
    private fun createBy(item: NUIStoreItem): NXToyBillingStoreItem {
        return NXToyBillingStoreItem().apply {
            isPurchasable = item.isPurchasable
            itemCode = item.itemCode
        }
    }

    private fun createBy(product: NUIStoreProduct): NXToyBillingProduct {
        return NXToyBillingProduct().apply {
            // Consumable becomes "inapp", AutoRenewable becomes "subscription", and any other
            // product type becomes "unknown".
            type = when (product.type) {
                NUIProductType.Consumable -> "inapp"
                NUIProductType.AutoRenewable -> "subscription"
                else -> "unknown"
            }
            // The boolean is flattened to an integer flag: true gives 1, false gives 0.
            valid = if (product.valid) 1 else 0
            productId = product.id
            localizedTitle = product.localizedTitle
            localizedDescription = product.localizedDescription
            localizedPrice = product.localizedPrice
            priceAmountMicros = product.priceAmountMicros
            priceCurrencyCode = product.priceCurrencyCode
            // A missing subscription period stays null; otherwise the unit is passed on as its
            // enum constant name.
            subscriptionPeriod = product.subscriptionPeriod?.let {
                NXToyBillingPeriod(it.numberOfPeriods, it.unit.name)
            }

            // Each map entry is keyed by payment mode and becomes one discount slot. Modes other
            // than PayAsYouGo, PayUpFront and FreeTrial are skipped, so a map holding only such
            // modes still produces an introductory object with every slot unset.
            subscriptionIntroductory = product.subscriptionIntroductory?.let {
                NXToyBillingSubscriptionIntroductory().apply {
                    it.forEach { (type, model) ->
                        val period = NXToyBillingPeriod(model.period.numberOfPeriods, model.period.unit.name)
                        val cycles = model.cycles
                        // A discount without a price keeps a null price rather than a zero amount.
                        val price = model.price?.let { price ->
                            NXToyBillingPrice(price.localizedPrice, price.priceAmountMicros, price.priceCurrencyCode)
                        }

                        val data = NXToyBillingDiscount(period, cycles, price)
                        when (type) {
                            NUIPaymentMode.PayAsYouGo -> payAsYouGo = data
                            NUIPaymentMode.PayUpFront -> payUpFront = data
                            NUIPaymentMode.FreeTrial -> freeTrial = data
                            else -> {}
                        }
                    }
                }
            }
        }
    }
    private fun createBy(transaction: NUIStoreTransaction): NXToyBillingTransaction {
        return NXToyBillingTransaction().apply {
            // The platform status is matched by its raw value, so the mapping depends on both
            // sides sharing the same raw values.
            state = NXToyBillingTransaction.State.getStateFromValue(transaction.status.rawValue)
            products = transaction.products.map { product ->
                NXPPaymentProduct().apply {
                    productId = product.productId
                    quantity = product.quantity
                }
            }
            // Only the Subscription plan maps to Subscription; every other plan is reported as
            // Inapp.
            type = when (transaction.type) {
                NUIBillingPlan.Subscription -> NXToyBillingTransaction.Type.Subscription
                else -> NXToyBillingTransaction.Type.Inapp
            }
            stampId = transaction.stampId
            stampToken = transaction.stampToken
            servicePayload = transaction.servicePayload
            // Error details are written into the transaction's existing error object, and only
            // when the platform transaction carries an error; error.toString() becomes the
            // description.
            transaction.error?.let { error ->
                this.error.apply {
                    code = error.code
                    message = error.errorDescription
                    description = error.toString()
                }
            }
        }
    }

    override fun requestPayment(
        activity: Activity,
        paymentInfo: NXPPaymentInfo,
        callback: (NXToyBillingResult) -> Unit
    ) {
        // Without a login the store is never contacted and the caller gets
        // TOYSERVER_AUTH_NOT_VALID tagged BillingPayment immediately.
        if (loginType == NXToyLoginType.LoginTypeNotLogined.value) {
            callback.invoke(NXToyBillingResult(NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code, "not logged in user", "not logged in user", NXToyRequestTag.BillingPayment.value))
            return
        }

        // Parameters are built from the current session's user id and systemType, then passed to
        // the NUIPaymentParams overload.
        val paymentParams = paymentInfo.createPaymentParams(NXToySessionManager.getInstance().getSession().userId, systemType)!!
        requestPayment(activity, paymentParams, callback)
    }

    /**
     * Same flow as requestPayment, including the same BillingPayment tag on the login error, but
     * for the V2 payment info type.
     */
    override fun requestPaymentV2(
        activity: Activity,
        paymentInfo: NXPPaymentInfoV2,
        callback: (NXToyBillingResult) -> Unit
    ) {
        if (loginType == NXToyLoginType.LoginTypeNotLogined.value) {
            callback.invoke(NXToyBillingResult(NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code, "not logged in user", "not logged in user", NXToyRequestTag.BillingPayment.value))
            return
        }

        val paymentParams = paymentInfo.createPaymentParams(NXToySessionManager.getInstance().getSession().userId, systemType)!!
        requestPayment(activity, paymentParams, callback)
    }

    override fun restore(
        activity: Activity?,
        restoreInfo: NXPRestoreInfo?,
        showProgressIndicator: Boolean,
        callback: (NXToyBillingResult) -> Unit
    ) {
        if (loginType == NXToyLoginType.LoginTypeNotLogined.value) {
            callback.invoke(NXToyBillingResult(NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code, "not logged in user", "not logged in user", NXToyRequestTag.BillingRestore.value))
            return
        }

        // A null restoreInfo falls back to a default NXPRestoreInfo, so callers may restore
        // without specifying one; showProgressIndicator is forwarded into the params.
        val restoreParams = (restoreInfo ?: NXPRestoreInfo()).createRestoreParams(NXToySessionManager.getInstance().getSession().userId, showProgressIndicator, systemType)!!
        // The qualified call resolves to the NUIRestoreParams overload below.
        NPStoreAndroidImpl.restore(activity, restoreParams, callback)
    }

    /**
     * No login check happens at this level; the store returns a pair of an optional store-level
     * error and one transaction.
     */
    override fun requestPayment(activity: Activity, params: NUIPaymentParams, callback: (NXToyBillingResult) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = NUIStore.store.requestPayment(activity, params)
            val storeError = result.first
            val storeTransaction = result.second

            val billingResult = makeBillingResult(listOf(storeTransaction), NXToyRequestTag.BillingPayment)
            // A per-transaction error is lifted to the top-level result so callers checking
            // errorCode see the failure without inspecting transactions.
            storeTransaction.error?.let {
                billingResult.apply {
                    errorCode = it.code
                    errorText = it.errorDescription
                    errorDetail = it.toString()
                }
            }

            // For delivery version 2 the transactions are dropped and a store-level error
            // overrides code and text. For example, with a transaction error but no store error,
            // the transaction's code survives while the list becomes empty; errorDetail is never
            // overridden here.
            if (NUIStore.deliveryVersion == 2) {
                billingResult.apply {
                    this.result.billingTransactions = listOf()
                    storeError?.let {
                        errorCode = it.code
                        errorText = it.errorDescription
                    }
                }
            }

            ToyLog.d(Store.SDK, "billingRequestPayment with PaymentInfo result:$billingResult")
            callback.invoke(billingResult)
        }
    }

    /**
     * Unlike payment, per-transaction errors from a restore are not lifted to the top-level
     * result.
     */
    override fun restore(activity: Activity?, params: NUIRestoreParams, callback: (NXToyBillingResult) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = NUIStore.store.restore(activity, params)
            val storeError = result.first
            val storeTransactions = result.second

            // All restored transactions are converted and tagged BillingRestore before the
            // delivery-version check.
            val billingResult = makeBillingResult(storeTransactions, NXToyRequestTag.BillingRestore)
            if (NUIStore.deliveryVersion == 2) {
                billingResult.apply {
                    this.result.billingTransactions = listOf()
                    storeError?.let {
                        errorCode = it.code
                        errorText = it.errorDescription
                    }
                }
            }

            ToyLog.d(Store.SDK, "billingRestore with RestoreInfo result:$billingResult")
            callback.invoke(billingResult)
        }
    }

    override fun requestProduct(context: Context, productIds: List<String>, callback: (NXToyRequestProductsResult) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // No login check is made here; the requested ids and systemType go straight into the
            // product query.
            val params = NUIProductsParams.Builder(productIds, systemType).build()
            val result = NUIStore.store.requestProducts(params)
            val error = result.exceptionOrNull()
            // A failure reports the store error's code, description and failure reason, and
            // return@launch keeps the success branch from also firing.
            if (error != null) {
                callback.invoke(NXToyRequestProductsResult((error as NUIStoreError).code, error.errorDescription, error.failureReason, NXToyRequestTag.BillingRequestProduct.value))
                return@launch
            }

            result.onSuccess { products ->
                val requestProductsResult = NXToyRequestProductsResult().apply {
                    requestTag = NXToyRequestTag.BillingRequestProduct.value
                    // Products keep the order returned by the store, each converted through the
                    // product mapping.
                    this.result.products = products.map { createBy(it) }
                }

                ToyLog.d(Store.SDK, "billingRequestProducts result:$requestProductsResult")
                callback.invoke(requestProductsResult)
            }
        }
    }

    override fun checkPurchasableItem(itemCode: String, callback: (NXToyBillingCheckPurchasableItemResult) -> Unit) {
        // The login check runs before the item-code check, so a logged-out caller with an empty
        // code receives the auth error, not PARAMETER_INVALID_ERR.
        if (loginType == NXToyLoginType.LoginTypeNotLogined.value) {
            callback.invoke(NXToyBillingCheckPurchasableItemResult(NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code, "not logged in user", "not logged in user"))
            return
        }

        if (itemCode.isEmpty()) {
            callback.invoke(NXToyBillingCheckPurchasableItemResult(NXToyErrorCode.PARAMETER_INVALID_ERR.code, "Parameter is invalid.", "Parameter is invalid."))
            return
        }

        // The user id is captured before launching, so the coroutine uses the session as it was at
        // call time; the client id is read later inside the coroutine.
        val userId = NXToySessionManager.getInstance().getSession().userId
        CoroutineScope(Dispatchers.IO).launch {
            val clientId = NXPApplicationConfigManager.getInstance().clientId
            val result = NUIStore.store.checkPurchasableItem(clientId, userId, itemCode)
            // Result holds either a failure or a value, so exactly one of the two callbacks below
            // runs.
            result.exceptionOrNull()?.let { error ->
                callback.invoke(NXToyBillingCheckPurchasableItemResult((error as NUIStoreError).code, error.errorDescription, error.failureReason))
            }
            result.onSuccess { item ->
                val storeItemResult = NXToyBillingCheckPurchasableItemResult()
                storeItemResult.result.item = createBy(item)
                callback.invoke(storeItemResult)
            }
        }
    }

    /**
     * Finishing is only possible when the current store implements NUIStoreServerlessInterface;
     * otherwise the caller gets BILLING_STORE_NOT_SUPPORT_ERR synchronously with an empty detail.
     */
    override fun finish(stampToken: String, callback: (NXToyBillingResult) -> Unit) {
        (NUIStore.store as? NUIStoreServerlessInterface)?.let { storeForServerless ->
            CoroutineScope(Dispatchers.IO).launch {
                val result = storeForServerless.finish(stampToken)
                val error = result.exceptionOrNull()
                if (error != null) {
                    callback.invoke(NXToyBillingResult((error as NUIStoreError).code, error.errorDescription, error.failureReason, NXToyRequestTag.BillingFinish.value))
                    return@launch
                }

                result.onSuccess {
                    val billingResult = NXToyBillingResult().apply {
                        requestTag = NXToyRequestTag.BillingFinish.value

                        // The success result is built locally: one transaction carrying the
                        // caller's stamp token in Finished state, with nothing taken from the
                        // store's success value.
                        val transaction = NXToyBillingTransaction().apply {
                            this.stampToken = stampToken
                            state = NXToyBillingTransaction.State.Finished
                        }
                        this.result.billingTransactions = listOf(transaction)
                    }
                    callback.invoke(billingResult)
                }
            }
        } ?: run {
            callback.invoke(
                NXToyBillingResult(
                    NXToyErrorCode.BILLING_STORE_NOT_SUPPORT_ERR.code,
                    "Not support.",
                    "",
                    NXToyRequestTag.BillingFinish.value
                )
            )
        }
    }

    override fun initializeIAP(context: Context) {
        // Delegates directly; the store calls elsewhere in this object go through NUIStore.store.
        NUIStore.initializeIAP(context)
    }

    override fun setOutOfAppPurchaseObserver(context: Context, observer: NXPBillingOutOfAppPurchasesObserver) {
        // Registration happens inside an IO coroutine, so this method returns before the observer
        // is attached; each out-of-app update notifies the observer with no purchase details.
        CoroutineScope(Dispatchers.IO).launch {
            NUIStore.store.setOutOfAppPurchasesObserver {
                observer.onPurchasesUpdated()
            }
        }
    }

    override fun openPaymentMethodsManagement(activity: Activity) {
        // This and the two following management and review calls forward on the caller's thread
        // without a login check or callback.
        val store = NUIStore.store
        store.openPaymentMethodsManagement(activity)
    }

    override fun openSubscriptionManagement(activity: Activity, productId: String?) {
        val store = NUIStore.store
        store.openSubscriptionManagement(activity, productId)
    }

    override fun requestStoreReview(activity: Activity) {
        val store = NUIStore.store
        store.requestStoreReview(activity)
    }

    override fun setActivityForDebug(activity: Activity?) {
        // Passing null replaces any previously stored debug activity with null.
        NUIStore.activityForDebug = activity
    }

    override fun dispose() {
        // Delegates teardown entirely to NUIStore.
        NUIStore.dispose()
    }
}
