/*
 * Translates a OneStore IAP SDK IapResult into the app's NUIStoreError by switching on its integer
 * responseCode. Each listed code goes to one NUIStoreErrors factory, and every branch passes the
 * original IapResult along as error, so the raw SDK result stays attached. Most codes become a
 * generic oneStoreError tagged with a NUIOneStoreErrorCodeConstants value. User cancellation,
 * item-not-consumed and item-not-owned instead get their own factories. Codes outside the listed
 * ones fall through to UnknownError.
 */
package com.callalin.platform.ui.store.vendor.one.client

import com.gaa.sdk.iap.IapResult
import com.callalin.platform.ui.store.NUIOneStoreErrorCodeConstants
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors

/**
 * Holds no state and has no instance members, so callers use it as
 * OneStoreErrorConverter.convertCode(result) without creating an instance.
 */
class OneStoreErrorConverter {
    companion object {
        /**
         * The result depends only on responseCode. Two results with the same code but different
         * messages map to the same kind of error, and only the attached IapResult tells them
         * apart.
         */
        fun convertCode(iapResult: IapResult): NUIStoreError {
            return when (iapResult.responseCode) {
                // 99999 lies outside both numbered ranges below. A when over distinct constants
                // picks the same branch whatever the order, so listing it first does not change
                // any result.
                99999 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.EmergencyError,
                    error = iapResult,
                )
                // Cancellation is the only case with a fixed failureReason text instead of an
                // error-code constant. It goes to the user-cancel factory rather than
                // oneStoreError.
                1 -> NUIStoreErrors.vendorPurchaseUserCancelError(
                    failureReason = "User pressed back or canceled a dialog.",
                    error = iapResult,
                )
                2 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ServiceUnavailable,
                    error = iapResult,
                )
                3 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.BillingUnavailable,
                    error = iapResult,
                )
                4 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ItemUnavailable,
                    error = iapResult,
                )
                5 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.DeveloperError,
                    error = iapResult,
                )
                6 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.Error,
                    error = iapResult,
                )
                // Codes 7 and 8 use vendor-level not-consumed and not-owned factories that take
                // only the IapResult and no OneStore code constant.
                7 -> NUIStoreErrors.vendorItemNotConsumedError(error = iapResult)
                8 -> NUIStoreErrors.vendorItemNotOwnedError(error = iapResult)
                9 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.PurchaseFailed,
                    error = iapResult,
                )
                10 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.NeedLogin,
                    error = iapResult,
                )
                11 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.NeedUpdate,
                    error = iapResult,
                )
                12 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.SecurityError,
                    error = iapResult,
                )
                13 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.BlockedApp,
                    error = iapResult,
                )
                14 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.NotSupportSandbox,
                    error = iapResult,
                )

                // 1001 to 1010 is a second contiguous range, mapped one-to-one like 2 to 14. A
                // value in the gap, such as 15 or 500, matches nothing here and ends in the else
                // branch.
                1001 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.DataParsing,
                    error = iapResult,
                )
                1002 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.SignatureVerification,
                    error = iapResult,
                )
                1003 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.IllegalArgument,
                    error = iapResult,
                )
                1004 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.UndefinedCode,
                    error = iapResult,
                )
                1005 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.SignatureNotValidation,
                    error = iapResult,
                )
                1006 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.PaymentModuleUpdateOrInstallFailed,
                    error = iapResult,
                )
                1007 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ServiceDisconnected,
                    error = iapResult,
                )
                1008 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.FeatureNotSupported,
                    error = iapResult,
                )
                1009 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ServiceTimeout,
                    error = iapResult,
                )
                // 1010 is the highest listed code. Anything above it, and zero or any negative
                // value, reaches the UnknownError fallback below with the IapResult still
                // attached.
                1010 -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.ClientNotEnabled,
                    error = iapResult,
                )
                else -> NUIStoreErrors.oneStoreError(
                    code = NUIOneStoreErrorCodeConstants.UnknownError,
                    error = iapResult,
                )
            }
        }
    }
}
