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

/**
 * Results are delivered through the callback parameters, not through return values.
 */
interface NPStoreInterface {

    /**
     * Initializes in-app purchases with the given [Context].
     */
    fun initializeIAP(context: Context)

    /**
     * Request product information.
     *
     * @param context: Context
     * @param productIds: Product IDs to request.
     *
     * @param callback: Returns the result of the request.
     */
    fun requestProduct(
        context: Context,
        productIds: List<String>,
        callback: (NXToyRequestProductsResult) -> Unit
    )

    /**
     * Request payment.
     * It is used for the payment for IAP product.
     *
     * @param activity: Activity on which the purchase is requested.
     * @param params: Parameters for request product.
     *
     * @param callback: Returns the result of payment.
     */
    fun requestPayment(
        activity: Activity,
        params: NUIPaymentParams,
        callback: (NXToyBillingResult) -> Unit
    )


    /**
     * This overload takes NXPPaymentInfo instead of NUIPaymentParams and reports through the same
     * NXToyBillingResult callback.
     */
    fun requestPayment(
        activity: Activity,
        paymentInfo: NXPPaymentInfo,
        callback: (NXToyBillingResult) -> Unit
    )


    /**
     * A separate method name taking NXPPaymentInfoV2, so it does not compete in overload
     * resolution with the requestPayment variants.
     */
    fun requestPaymentV2(
        activity: Activity,
        paymentInfo: NXPPaymentInfoV2,
        callback: (NXToyBillingResult) -> Unit
    )

    /**
     * Request the restoration of past purchase items.
     *
     * @param params: Parameters for request restoration.
     *
     * @param callback: Returns the result of restoration.
     */
    fun restore(
        activity: Activity?,
        params: NUIRestoreParams,
        callback: (NXToyBillingResult) -> Unit
    )

    /**
     * Unlike the params overload, restoreInfo here is nullable, and the caller states whether to
     * show a progress indicator.
     */
    fun restore(
        activity: Activity?,
        restoreInfo: NXPRestoreInfo?,
        showProgressIndicator: Boolean,
        callback: (NXToyBillingResult) -> Unit
    )

    /**
     * Check whether the product can be purchased.
     *
     * @param itemCode A single product ID
     *
     */
    fun checkPurchasableItem(
        itemCode: String,
        callback: (NXToyBillingCheckPurchasableItemResult) -> Unit
    )

    /**
     * Delivery completed, Process 'finish' processing.
     *
     * @param stampToken: Stamp token of the purchase to finish.
     *
     */
    fun finish(stampToken: String, callback: (NXToyBillingResult) -> Unit)

    /**
     * Sets the [NXPBillingOutOfAppPurchasesObserver].
     */
    fun setOutOfAppPurchaseObserver(
        context: Context,
        observer: NXPBillingOutOfAppPurchasesObserver
    )

    /**
     * productId is nullable, so callers may open subscription management without naming a product.
     */
    fun openSubscriptionManagement(activity: Activity, productId: String?)
    fun openPaymentMethodsManagement(activity: Activity)

    fun requestStoreReview(activity: Activity)
}
