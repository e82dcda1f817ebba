/*
 * Passes every store call, with unchanged arguments, to NPStoreAndroidImpl, which does the actual
 * work. NPStore keeps no state of its own, so results, callbacks and any exceptions for missing
 * parameters come straight from that implementation. Overloads are picked at compile time by
 * argument type. The one conditional path is setActivityForDebug, which is forwarded only when the
 * implementation also supports the test interface and is otherwise ignored.
 */
package kr.co.callalin.npaccount.store

import android.app.Activity
import android.content.Context
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import kr.co.callalin.npaccount.auth.result.NXToyBillingCheckPurchasableItemResult
import kr.co.callalin.npaccount.auth.result.NXToyBillingResult
import kr.co.callalin.npaccount.auth.result.NXToyRequestProductsResult
import kr.co.callalin.npaccount.billing.NXPBillingOutOfAppPurchasesObserver
import kr.co.callalin.npaccount.billing.NXPPaymentInfo
import kr.co.callalin.npaccount.billing.NXPPaymentInfoV2
import kr.co.callalin.npaccount.billing.NXPRestoreInfo

class NPStore : NPStoreForAndroid, NPStoreForTestSupport {
    /**
     * This getter is read on each access rather than stored in a field, so every NPStore instance
     * delegates to the same NPStoreAndroidImpl.
     */
    private val store: NPStoreForAndroid
        get() = NPStoreAndroidImpl

    /**
     * The safe cast yields null when the implementation lacks NPStoreForTestSupport, so the call
     * does nothing instead of throwing ClassCastException.
     */
    override fun setActivityForDebug(activity: Activity?) {
        (store as? NPStoreForTestSupport)?.setActivityForDebug(activity)
    }

    override fun initializeIAP(context: Context) {
        store.initializeIAP(context)
    }

    /**
     * Request product information.
     */
    override fun requestProduct(
        context: Context,
        productIds: List<String>,
        callback: (NXToyRequestProductsResult) -> Unit
    ) {
        store.requestProduct(context, productIds, callback)
    }

    /**
     * Payment by UI
     *
     * Raises exceptions if one of required parameters is missing.
     */
    override fun requestPayment(
        activity: Activity,
        params: NUIPaymentParams,
        callback: (NXToyBillingResult) -> Unit,
    ) {
        // This overload is chosen when the second argument is NUIPaymentParams; an NXPPaymentInfo
        // argument resolves to the next one instead.
        store.requestPayment(activity, params, callback)
    }

    /**
     * Payment with [NXPPaymentInfo]
     *
     * Raises exceptions if one of required parameters is missing in your args.
     */
    override fun requestPayment(
        activity: Activity,
        paymentInfo: NXPPaymentInfo,
        callback: (NXToyBillingResult) -> Unit,
    ) {
        store.requestPayment(activity, paymentInfo, callback)
    }

    /**
     * This method has its own name rather than overloading requestPayment, and it takes
     * NXPPaymentInfoV2.
     */
    override fun requestPaymentV2(
        activity: Activity,
        paymentInfo: NXPPaymentInfoV2,
        callback: (NXToyBillingResult) -> Unit,
    ) {
        store.requestPaymentV2(activity, paymentInfo, callback)
    }

    /**
     * Restore by UI
     *
     * Raises exceptions if one of required parameters is missing.
     */
    override fun restore(
        activity: Activity?,
        params: NUIRestoreParams,
        callback: (NXToyBillingResult) -> Unit,
    ) {
        // The activity may be null; it is passed on unchecked, so any null handling happens in the
        // implementation.
        store.restore(activity, params, callback)
    }

    override fun restore(
        activity: Activity?,
        restoreInfo: NXPRestoreInfo?,
        showProgressIndicator: Boolean,
        callback: (NXToyBillingResult) -> Unit,
    ) {
        // Both activity and restoreInfo may be null here, and showProgressIndicator is forwarded
        // as given.
        store.restore(activity, restoreInfo, showProgressIndicator, callback)
    }

    /**
     * Check whether the product can be purchased.
     */
    override fun checkPurchasableItem(
        itemCode: String,
        callback: (NXToyBillingCheckPurchasableItemResult) -> Unit
    ) {
        store.checkPurchasableItem(itemCode, callback)
    }

    /**
     * Deliver Completed, Process 'Finish' processing
     */
    override fun finish(stampToken: String, callback: (NXToyBillingResult) -> Unit) {
        // The stamp token is forwarded as given, without a check for empty or blank values.
        store.finish(stampToken, callback)
    }

    override fun dispose() {
        store.dispose()
    }

    /**
     * Sets the [NXPBillingOutOfAppPurchasesObserver].
     */
    override fun setOutOfAppPurchaseObserver(
        context: Context,
        observer: NXPBillingOutOfAppPurchasesObserver
    ) {
        store.setOutOfAppPurchaseObserver(context, observer)
    }

    /**
     * A null productId is passed through unchanged to the implementation.
     */
    override fun openSubscriptionManagement(activity: Activity, productId: String?) {
        store.openSubscriptionManagement(activity, productId)
    }

    override fun openPaymentMethodsManagement(activity: Activity) {
        store.openPaymentMethodsManagement(activity)
    }

    override fun requestStoreReview(activity: Activity) {
        store.requestStoreReview(activity)
    }
}
