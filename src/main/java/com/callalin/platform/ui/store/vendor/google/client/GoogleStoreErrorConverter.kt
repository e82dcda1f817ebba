package com.callalin.platform.ui.store.vendor.google.client

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.callalin.platform.ui.store.NUIGoogleStoreErrorCodeConstants
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors

/**
 * Google 구매에서 발생한 [BillingResult]를 내부에서 사용하는 [NUIStoreError]로 변환하기 위한 유틸리티.
 */
internal class GoogleStoreErrorConverter {
    companion object {
        /**
         * Google [BillingResult]를 [NUIStoreError]로 변환합니다.
         *
         * 목록에 없는 응답 코드는 [NUIGoogleStoreErrorCodeConstants.UnknownError]로 변환함.
         */
        fun convertCode(billingResult: BillingResult): NUIStoreError {
            return when (billingResult.responseCode) {
                // A timeout and an unavailable service share one code, so callers cannot tell them
                // apart.
                BillingResponseCode.SERVICE_TIMEOUT,
                BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.ServiceUnavailable, billingResult = billingResult)
                }

                BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.FeatureNotSupported, billingResult = billingResult)
                }

                BillingResponseCode.SERVICE_DISCONNECTED -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.ServiceDisconnected, billingResult = billingResult)
                }

                BillingResponseCode.NETWORK_ERROR -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.NetworkError, billingResult = billingResult)
                }

                BillingResponseCode.USER_CANCELED -> {
                    // Cancellation gets its own user-cancel error instead of a Google store error,
                    // so callers can tell a user backing out apart from a real billing failure.
                    NUIStoreErrors.vendorPurchaseUserCancelError("User pressed back or canceled a dialog.", billingResult)
                }

                BillingResponseCode.BILLING_UNAVAILABLE -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.BillingUnavailable, billingResult = billingResult)
                }

                BillingResponseCode.ITEM_UNAVAILABLE -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.ItemUnavailable, billingResult = billingResult)
                }

                BillingResponseCode.DEVELOPER_ERROR -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.DeveloperError, billingResult = billingResult)
                }

                BillingResponseCode.ERROR -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.Error, billingResult = billingResult)
                }

                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    // An already-owned item is reported as not consumed: the earlier purchase
                    // still holds the item, so it must be consumed before it can be bought again.
                    NUIStoreErrors.vendorItemNotConsumedError(billingResult)
                }

                BillingResponseCode.ITEM_NOT_OWNED -> {
                    NUIStoreErrors.vendorItemNotOwnedError(billingResult = billingResult)
                }

                else -> {
                    // Every response code not matched above falls through to UnknownError, so this
                    // method always returns an error.
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.UnknownError, billingResult = billingResult)
                }
            }
        }
    }
}
