/*
 * Builds the NUIStoreError values the store reports for delivery, restore, pending-purchase,
 * ownership and cancel outcomes. Each factory method pairs a numeric code from one of the
 * error-code enums with a description from localizedString, plus an optional failure reason and
 * the underlying error it is given. When the class has no Context, every description falls back to
 * the English default text written in the call.
 */
package com.callalin.platform.ui.store

import android.content.Context
import androidx.annotation.StringRes
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager

/**
 * The context is optional, so the same factories work where no Android context is available; they
 * then return untranslated defaults.
 */
internal class NUIStoreLocalizedErrors(
    private val context: Context? = null,
) {
    /**
     * Looks the resource up through the context returned by NUILocaleManager.localizedContext
     * rather than the raw context, and returns defaultText only when context is null.
     */
    private fun localizedString(
        @StringRes key: Int,
        defaultText: String = "",
    ): String {
        return context?.let {
            NUILocaleManager.localizedContext(it).getString(key)
        } ?: defaultText
    }

    /**
     * Uses code 0 and sets no failure reason or underlying error, unlike the failure factories
     * below.
     */
    fun billingDeliverySuccess(): NUIStoreError {
        return NUIStoreError(
            code = 0,
            errorDescription = localizedString(
                key = R.string.npres_store_delivery_success_message,
                defaultText = "Delivery succeed."
            ),
        )
    }

    /**
     * Shares its message resource with billingRestoreDeliveryError; only the code tells a payment
     * delivery failure from a restore delivery failure.
     */
    fun billingPaymentDeliveryError(
        failureReason: String? = null,
        error: Any? = null,
    ): NUIStoreError {
        return NUIStoreError(
            code = NUIBillingErrorCodeConstants.PaymentDeliveryError.rawValue,
            errorDescription =
                localizedString(
                    key = R.string.npres_store_delivery_failed_message,
                    defaultText = "Delivery failed.",
                ),
            failureReason = failureReason,
            underlyingError = error,
        )
    }

    /**
     * Same description as the payment variant, but carries the RestoreDeliveryError code.
     */
    fun billingRestoreDeliveryError(
        failureReason: String? = null,
        error: Any? = null,
    ): NUIStoreError {
        return NUIStoreError(
            code = NUIBillingErrorCodeConstants.RestoreDeliveryError.rawValue,
            errorDescription = localizedString(
                key = R.string.npres_store_delivery_failed_message,
                defaultText = "Delivery failed."
            ),
            failureReason = failureReason,
            underlyingError = error,
        )
    }

    /**
     * Reports a restore that found no transactions; the caller may still pass a reason and cause.
     */
    fun billingRestoreEmptyTransactions(
        failureReason: String? = null,
        error: Any? = null,
    ): NUIStoreError {
        return NUIStoreError(
            code = NUIBillingErrorCodeConstants.RestoreEmptyTransactions.rawValue,
            errorDescription = localizedString(
                key = R.string.npres_store_delivery_empty_transactions_message,
                defaultText = "Empty Transactions."
            ),
            failureReason = failureReason,
            underlyingError = error,
        )
    }

    /**
     * Used for a restore where only part of the delivery failed, with its own code and message.
     */
    fun billingRestorePartialDeliveryError(
        failureReason: String? = null,
        error: Any? = null,
    ): NUIStoreError {
        return NUIStoreError(
            code = NUIBillingErrorCodeConstants.RestorePartialDeliveryError.rawValue,
            errorDescription = localizedString(
                key = R.string.npres_store_delivery_partial_failed_message,
                defaultText = "Partial delivery failed."
            ),
            failureReason = failureReason,
            underlyingError = error,
        )
    }

    /**
     * The failure reason is fixed text here, so callers can pass only the underlying error.
     */
    fun googlePurchasePendingTransactionError(
        error: Any? = null,
    ): NUIStoreError {
        return NUIStoreError(
            code = NUIGoogleStoreErrorCodeConstants.PurchasePendingTransaction.rawValue,
            errorDescription = localizedString(
                key = R.string.npres_store_pending_purchase_for_google_message,
                defaultText = "Pending transaction."
            ),
            failureReason = "The purchase is in a PENDING state.",
            underlyingError = error,
        )
    }

    /**
     * Also fixes the failure reason, stating the item is already owned, and takes its code from
     * the vendor enum.
     */
    fun vendorItemNotConsumedError(
        error: Any? = null,
    ): NUIStoreError {
        return NUIStoreError(
            code = NUIVendorErrorCodeConstants.ItemNotConsumed.rawValue,
            errorDescription = localizedString(
                key = R.string.npres_store_not_consumed_item_message,
                defaultText = "Item not consumed at vendor yet."
            ),
            failureReason = "Failure to purchase since item is already owned.",
            underlyingError = error,
        )
    }

    /**
     * Takes its code from the vendor enum while the caller supplies the failure reason.
     */
    fun vendorPurchaseUserCancelError(
        failureReason: String? = null,
        error: Any? = null,
    ): NUIStoreError {
        return NUIStoreError(
            code = NUIVendorErrorCodeConstants.PurchaseUserCancel.rawValue,
            errorDescription = localizedString(
                key = R.string.npres_store_canceled_purchase_message,
                defaultText = "User canceled.",
            ),
            failureReason = failureReason,
            underlyingError = error,
        )
    }
}
