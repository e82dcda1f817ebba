package com.callalin.platform.ui.store.vendor.one.client

import com.gaa.sdk.iap.IapResult
import com.callalin.platform.ui.store.NUIOneStoreErrorCodeConstants
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors

/**
 * Maps a ONE store IapResult response code to an NUIStoreError. Every branch keeps the raw
 * IapResult as vendorResult, so the vendor's own code and message stay available to callers.
 */
class OneStoreErrorConverter {
    companion object {
        fun convertCode(iapResult: IapResult): NUIStoreError {
            // Code 0 has no branch, so it maps to UnknownError like any other unlisted code. Pass
            // only failed results here.
            return when (iapResult.responseCode) {
                99999 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.EmergencyError,
                    vendorResult = iapResult,
                )
                // Code 1 is the only one mapped to the cancel error, so a user cancel stays
                // distinguishable from a store failure.
                1 -> NUIStoreErrors.vendorPurchaseUserCancelError(
                    message = "User pressed back or canceled a dialog.",
                    vendorResult = iapResult,
                )
                2 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ServiceUnavailable,
                    vendorResult = iapResult,
                )
                3 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.BillingUnavailable,
                    vendorResult = iapResult,
                )
                4 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ItemUnavailable,
                    vendorResult = iapResult,
                )
                5 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.DeveloperError,
                    vendorResult = iapResult,
                )
                6 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.Error,
                    vendorResult = iapResult,
                )
                // Codes 7 and 8 use the store-independent item errors instead of a ONE store code.
                // Shared not-consumed and not-owned handling therefore applies to them.
                7 -> NUIStoreErrors.vendorItemNotConsumedError(vendorResult = iapResult)
                8 -> NUIStoreErrors.vendorItemNotOwnedError(vendorResult = iapResult)
                9 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.PurchaseFailed,
                    vendorResult = iapResult,
                )
                10 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.NeedLogin,
                    vendorResult = iapResult,
                )
                11 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.NeedUpdate,
                    vendorResult = iapResult,
                )
                12 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.SecurityError,
                    vendorResult = iapResult,
                )
                13 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.BlockedApp,
                    vendorResult = iapResult,
                )
                14 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.NotSupportSandbox,
                    vendorResult = iapResult,
                )

                // The 1001–1010 range is matched value by value. A new code in this range falls to
                // UnknownError until it gets its own branch.
                1001 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.DataParsing,
                    vendorResult = iapResult,
                )
                1002 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.SignatureVerification,
                    vendorResult = iapResult,
                )
                1003 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.IllegalArgument,
                    vendorResult = iapResult,
                )
                1004 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.UndefinedCode,
                    vendorResult = iapResult,
                )
                1005 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.SignatureNotValidation,
                    vendorResult = iapResult,
                )
                1006 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.PaymentModuleUpdateOrInstallFailed,
                    vendorResult = iapResult,
                )
                1007 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ServiceDisconnected,
                    vendorResult = iapResult,
                )
                1008 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.FeatureNotSupported,
                    vendorResult = iapResult,
                )
                1009 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ServiceTimeout,
                    vendorResult = iapResult,
                )
                1010 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ClientNotEnabled,
                    vendorResult = iapResult,
                )
                else -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.UnknownError,
                    vendorResult = iapResult,
                )
            }
        }
    }
}
