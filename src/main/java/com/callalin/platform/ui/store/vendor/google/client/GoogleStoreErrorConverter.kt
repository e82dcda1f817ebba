/*
 * Translates a Play Billing BillingResult into the store's NUIStoreError by matching only its
 * responseCode, while the debug message plays no part in the choice. Each branch hands the
 * original BillingResult to the factory as the error, so callers keep the raw code and message.
 * Most codes become a Google store error keyed by a constant, but user cancel, already-owned and
 * not-owned results go to their own NUIStoreErrors factories.
 */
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
                // Timeout and unavailable share one branch, so both come out as ServiceUnavailable
                // and callers cannot tell them apart by the error code alone.
                BillingResponseCode.SERVICE_TIMEOUT,
                BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.ServiceUnavailable, error = billingResult)
                }

                BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.FeatureNotSupported, error = billingResult)
                }

                BillingResponseCode.SERVICE_DISCONNECTED -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.ServiceDisconnected, error = billingResult)
                }

                BillingResponseCode.NETWORK_ERROR -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.NetworkError, error = billingResult)
                }

                // Cancellation goes through the dedicated cancel factory with a fixed message
                // rather than a Google error code, so callers can treat it apart from real
                // failures.
                BillingResponseCode.USER_CANCELED -> {
                    NUIStoreErrors.vendorPurchaseUserCancelError("User pressed back or canceled a dialog.", billingResult)
                }

                BillingResponseCode.BILLING_UNAVAILABLE -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.BillingUnavailable, error = billingResult)
                }

                BillingResponseCode.ITEM_UNAVAILABLE -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.ItemUnavailable, error = billingResult)
                }

                BillingResponseCode.DEVELOPER_ERROR -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.DeveloperError, error = billingResult)
                }

                BillingResponseCode.ERROR -> {
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.Error, error = billingResult)
                }

                // An already-owned item is reported as a not-consumed error, not as a Google store
                // error code.
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    NUIStoreErrors.vendorItemNotConsumedError(billingResult)
                }

                BillingResponseCode.ITEM_NOT_OWNED -> {
                    NUIStoreErrors.vendorItemNotOwnedError(error = billingResult)
                }

                else -> {
                    // OK is not among the listed codes, so passing a successful result here also
                    // yields UnknownError.
                    NUIStoreErrors.googleStoreError(NUIGoogleStoreErrorCodeConstants.UnknownError, error = billingResult)
                }
            }
        }
    }
}
