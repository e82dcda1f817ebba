/*
 * Builds NUIStoreError values for the store layer from one of three sources: a networking
 * NXPError, a fixed category with default English text, or a store-specific enum code. stampError
 * translates an NXPError. It folds two groups of codes into the parse and network factories and
 * copies every other error's code and texts through. The general factories each pin one raw code
 * and one description, and pass the caller's optional failureReason and underlying error through
 * unchanged. googleStoreError, oneStoreError and samsungStoreError share one shape: a when picks a
 * message per enum constant, a few constants add a recovery hint or a default failure reason, and
 * a single constructor call assembles the result. Nothing here keeps state, so the factories can
 * be called in any order.
 */
package com.callalin.platform.ui.store

import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.store.NXPStoreErrorCodeConstants

/**
 * The class holds no instance state and every factory lives in the companion object, so callers
 * write NUIStoreErrors.someFactory() without creating an instance.
 */
class NUIStoreErrors {

    companion object {

        /**
         * Converts a networking-layer error into a store error. It switches on the numeric code:
         * two fixed groups are collapsed into generic store categories, and any other code is
         * copied through with its own text.
         */
        fun stampError(error: NXPError): NUIStoreError {
            val errorCode = error.errorCode
            return when (errorCode) {
                // Codes 1003, 10001 and 10002 become an internal parse error. The NXPError's
                // errorText and errorDetail are dropped, only its JSON form survives as
                // underlyingError, and failureReason stays null.
                1003,
                10001,
                10002 -> {
                    internalParseError(error = error.toJsonString())
                }
                // Example: an NXPError with errorCode 10009 returns code
                // NXPStoreErrorCodeConstants.NetworkError.rawValue, description "Network error
                // occurred." and the NXPError's JSON string as underlyingError.
                10008,
                10009,
                10010 -> {
                    networkError(error = error.toJsonString())
                }
                else -> {
                    // Any other code keeps the networking error's own number, so the result's code
                    // can lie outside every store constant set. Here errorText maps to the
                    // description and errorDetail maps to the failure reason.
                    NUIStoreError(
                        code = errorCode,
                        errorDescription = error.errorText,
                        failureReason = error.errorDetail,
                        underlyingError = error.toJsonString(),
                    )
                }
            }
        }

        /**
         * Both parameters default to null, so a bare call yields only the code and the fixed
         * description. Because error is typed Any?, a caller can attach an exception, a JSON
         * string or any other object as the cause.
         */
        fun storeInitializeFailError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIStoreErrorCodeConstants.InitializeFailed.rawValue,
                errorDescription = "Store can't initialize.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Uses the same pattern as storeInitializeFailError, with the NotSupport raw value from
         * NUIStoreErrorCodeConstants.
         */
        fun storeNotSupportError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIStoreErrorCodeConstants.NotSupport.rawValue,
                errorDescription = "Not support.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Like the two factories above, this takes its code from NUIStoreErrorCodeConstants rather
         * than the NXPStoreErrorCodeConstants set that the later general factories use.
         */
        fun storeLibraryNotFoundError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIStoreErrorCodeConstants.LibraryNotFound.rawValue,
                errorDescription = "Cannot find store library.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * The description text is fixed, so anything specific to the setting failure has to travel
         * in failureReason or error.
         */
        fun storeUserSettingError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIStoreErrorCodeConstants.UserSettingFailed.rawValue,
                errorDescription = "User setting error occur in nexon store.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Takes no arguments, so only code and description are passed. failureReason and
         * underlyingError fall back to the constructor's default values.
         */
        fun exceedRetryError(): NUIStoreError {
            return NUIStoreError(
                code = NXPStoreErrorCodeConstants.ExceedRetry.rawValue,
                errorDescription = "Exceed retry count.",
            )
        }

        /**
         * Has no failureReason parameter. stampError routes its network codes here with the
         * NXPError's JSON as error, and that JSON is then the only detail the result carries.
         */
        fun networkError(error: Any? = null): NUIStoreError {
            return NUIStoreError(
                code = NXPStoreErrorCodeConstants.NetworkError.rawValue,
                errorDescription = "Network error occurred.",
                underlyingError = error,
            )
        }

        /**
         * Takes its code from NXPStoreErrorCodeConstants.Unknown. Unlike the else branch of
         * stampError, it never keeps an incoming numeric code.
         */
        fun unknownError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NXPStoreErrorCodeConstants.Unknown.rawValue,
                errorDescription = "Unknown error occurred.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * stampError calls this with only error set, so failureReason is null for every error
         * stamped from codes 1003, 10001 and 10002.
         */
        fun internalParseError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NXPStoreErrorCodeConstants.InternalParse.rawValue,
                errorDescription = "Internal parsing error.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Takes no arguments, so the error carries only code and description, with no underlying
         * cause.
         */
        fun serverResponseInvalidError(): NUIStoreError {
            return NUIStoreError(
                code = NXPStoreErrorCodeConstants.ServerResponseInvalid.rawValue,
                errorDescription = "Server response data is invalid.",
            )
        }

        /**
         * Uses code -2 from NUIStoreInnerErrorCodeConstants. That set is negative, which keeps it
         * apart from the positive networking codes that stampError copies through.
         */
        fun innerCheckDeliveryForceStopError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIStoreInnerErrorCodeConstants.CheckDeliveryForceStop.rawValue,
                errorDescription = "Force stop checking delivery.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * The status appears only inside the failureReason text. For example, status 3 gives
         * "Invalid delivery status(3)." while the code stays InvalidDeliveryStatus, which is -1.
         * No underlying error is attached.
         */
        fun innerInvalidDeliveryStatusError(status: Int): NUIStoreError {
            return NUIStoreError(
                code = NUIStoreInnerErrorCodeConstants.InvalidDeliveryStatus.rawValue,
                errorDescription = "Failed delivery.",
                failureReason = "Invalid delivery status($status).",
            )
        }

        /**
         * The billing factories take their codes from NUIBillingErrorCodeConstants. Because code
         * is a plain Int, the result does not record which constant set it came from.
         */
        fun billingInvalidFailStateError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIBillingErrorCodeConstants.InvalidFailState.rawValue,
                errorDescription = "Internal error. Unknown error.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Uses the same optional failureReason and error pass-through as the other billing
         * factories.
         */
        fun billingInvalidTransactionStateError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIBillingErrorCodeConstants.InvalidTransactionState.rawValue,
                errorDescription = "The billing transaction state is not valid.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Reports bad billing input. Callers can put the offending parameter's name in
         * failureReason, because the description is fixed.
         */
        fun billingParameterInvalidError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIBillingErrorCodeConstants.ParameterInvalid.rawValue,
                errorDescription = "The billing parameter is invalid.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Uses the same shape as billingInvalidFailStateError. Only the billing code and the fixed
         * description differ.
         */
        fun billingUnknownOrderStateError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIBillingErrorCodeConstants.UnknownOrderState.rawValue,
                errorDescription = "Internal error. Unknown next state.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * The vendor factories take their codes from NUIVendorErrorCodeConstants. Their
         * descriptions are fixed English text.
         */
        fun vendorAnotherInProgressError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.AnotherInProgress.rawValue,
                errorDescription = "Another operation in progress.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Callers can put the rejected list in failureReason or error. The description alone does
         * not say which request was empty.
         */
        fun vendorEmptyProductIdentifiersError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.EmptyProductIdentifiers.rawValue,
                errorDescription = "Empty productIdentifiers.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Unlike the other vendor factories, this one fixes its failure reason, so callers cannot
         * supply one. Only the underlying error varies.
         */
        fun vendorItemNotConsumedError(
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.ItemNotConsumed.rawValue,
                errorDescription = "Item not consumed at vendor yet.",
                failureReason = "Failure to purchase since item is already owned.",
                underlyingError = error,
            )
        }

        /**
         * Uses the ItemNotOwned vendor code, with optional reason and cause passed straight
         * through.
         */
        fun vendorItemNotOwnedError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.ItemNotOwned.rawValue,
                errorDescription = "Item not owned in store account.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Takes no arguments, so it never carries a failure reason or an underlying cause.
         */
        fun vendorNotAvailableToPurchaseError(): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.NotAvailableToPurchase.rawValue,
                errorDescription = "Not available to purchase.",
            )
        }

        /**
         * Passes failureReason and error through unchanged, like the other vendor factories.
         */
        fun vendorNotInitializedError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.NotInitialized.rawValue,
                errorDescription = "Vendor not initialized.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * The vendor counterpart of billingParameterInvalidError. It has the same
         * fixed-description shape but a code from the vendor set.
         */
        fun vendorParameterInvalidError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.ParameterInvalid.rawValue,
                errorDescription = "The vendor parameter is invalid.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Uses the PurchaseUserCancel vendor code, so callers can tell this case apart by code
         * alone.
         */
        fun vendorPurchaseUserCancelError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.PurchaseUserCancel.rawValue,
                errorDescription = "User canceled.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Reports any vendor case that has no dedicated factory. The caller's reason and cause are
         * kept unchanged.
         */
        fun vendorUnhandledError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.Unhandled.rawValue,
                errorDescription = "Internal error. Unhandled.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Uses the UnregisteredProduct vendor code. The product id, if the caller has one, belongs
         * in failureReason.
         */
        fun vendorUnregisteredProductError(
            failureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            return NUIStoreError(
                code = NUIVendorErrorCodeConstants.UnregisteredProduct.rawValue,
                errorDescription = "Unregistered product.",
                failureReason = failureReason,
                underlyingError = error,
            )
        }

        /**
         * Because it is internal, only this module can call it. It maps an
         * NUIGoogleStoreErrorCodeConstants value to a message, and the enum's rawValue becomes the
         * error code.
         */
        internal fun googleStoreError(
            code: NUIGoogleStoreErrorCodeConstants,
            originFailureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            // Both start as null and stay null unless a branch sets them. Only ItemUnavailable
            // does, so for every other code the caller's originFailureReason passes through and
            // recoverySuggestion is null.
            var effectiveFailureReason: String? = null
            var recoverySuggestion: String? = null
            // Declared as a val with no initializer, so Kotlin requires each when branch,
            // including else, to assign it exactly once. A new branch that forgets the message
            // will not compile.
            val effectiveMessage: String
            when (code) {
                NUIGoogleStoreErrorCodeConstants.FeatureNotSupported -> {
                    effectiveMessage =
                        "Requested feature is not supported by Play Store on the current device."
                }
                NUIGoogleStoreErrorCodeConstants.NetworkError -> {
                    effectiveMessage = "A network error occurred in store."
                }
                NUIGoogleStoreErrorCodeConstants.ServiceDisconnected -> {
                    effectiveMessage =
                        "Play Store service is not connected now - potentially transient state."
                }
                NUIGoogleStoreErrorCodeConstants.PurchasePendingTransaction -> {
                    effectiveMessage = "The purchase is in a PENDING state."
                }
                NUIGoogleStoreErrorCodeConstants.ServiceUnavailable -> {
                    effectiveMessage = "Service unavailable in store."
                }
                NUIGoogleStoreErrorCodeConstants.BillingUnavailable -> {
                    effectiveMessage = "Unavailable in store."
                }
                NUIGoogleStoreErrorCodeConstants.ItemUnavailable -> {
                    // A null or empty originFailureReason is replaced with the default text, and a
                    // non-empty one is kept. Any other code passes an empty reason through
                    // unchanged.
                    effectiveFailureReason =
                        if (originFailureReason?.isNotEmpty() == true) originFailureReason
                        else "The product isn’t available."
                    effectiveMessage = "Item unavailable in store."
                    recoverySuggestion = "Check product id."
                }
                NUIGoogleStoreErrorCodeConstants.DeveloperError -> {
                    effectiveMessage = "Developer error in store."
                }
                NUIGoogleStoreErrorCodeConstants.Error -> {
                    effectiveMessage = "Error in store."
                }
                else -> {
                    // Reached by any constant not listed above. The specific rawValue is still
                    // reported as the code even though the message is generic.
                    effectiveMessage = "Undefined error in store."
                }
            }

            // Arguments are passed by position. Since failureReason and recoverySuggestion are
            // both String?, a change to the constructor's parameter order could swap them without
            // a compile error.
            return NUIStoreError(
                code.rawValue,
                effectiveMessage,
                effectiveFailureReason ?: originFailureReason,
                recoverySuggestion,
                error,
            )
        }

        /**
         * Has the same structure as googleStoreError but covers more OneStore constants. Two
         * branches attach a recovery suggestion.
         */
        internal fun oneStoreError(
            code: NUIOneStoreErrorCodeConstants,
            originFailureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            // Only ItemUnavailable sets effectiveFailureReason. ItemUnavailable and
            // SignatureNotValidation are the only branches that set recoverySuggestion.
            var effectiveFailureReason: String? = null
            var recoverySuggestion: String? = null
            val effectiveMessage: String
            when (code) {
                NUIOneStoreErrorCodeConstants.ServiceUnavailable -> {
                    effectiveMessage = "Service unavailable in store."
                }
                NUIOneStoreErrorCodeConstants.BillingUnavailable -> {
                    effectiveMessage = "Unavailable in store."
                }
                NUIOneStoreErrorCodeConstants.ItemUnavailable -> {
                    // Uses the same null-or-empty fallback as the matching googleStoreError
                    // branch, with the same default text.
                    effectiveFailureReason =
                        if (originFailureReason?.isNotEmpty() == true) originFailureReason
                        else "The product isn’t available."
                    effectiveMessage = "Item unavailable in store."
                    recoverySuggestion = "Check product id."
                }
                NUIOneStoreErrorCodeConstants.DeveloperError -> {
                    effectiveMessage = "Developer error in store."
                }
                NUIOneStoreErrorCodeConstants.Error -> {
                    effectiveMessage = "Error in store."
                }
                NUIOneStoreErrorCodeConstants.PurchaseFailed -> {
                    effectiveMessage =
                        "The payment has failed. Please check the payment method and availability then try again."
                }
                NUIOneStoreErrorCodeConstants.NeedLogin -> {
                    effectiveMessage = "Store app login required."
                }
                NUIOneStoreErrorCodeConstants.NeedUpdate -> {
                    effectiveMessage = "Payment module update required."
                }
                NUIOneStoreErrorCodeConstants.SecurityError -> {
                    effectiveMessage = "Payment has been requested from an unrecognized app."
                }
                NUIOneStoreErrorCodeConstants.BlockedApp -> {
                    effectiveMessage = "The request has been blocked."
                }
                NUIOneStoreErrorCodeConstants.NotSupportSandbox -> {
                    effectiveMessage = "This feature is not supported in the test environment(sandbox)."
                }
                NUIOneStoreErrorCodeConstants.DataParsing -> {
                    effectiveMessage = "A response data analysis error has occurred."
                }
                NUIOneStoreErrorCodeConstants.SignatureVerification -> {
                    effectiveMessage = "A signature verification error in the purchase information has occurred."
                }
                NUIOneStoreErrorCodeConstants.IllegalArgument -> {
                    effectiveMessage = "An invalid parameter has been entered."
                }
                NUIOneStoreErrorCodeConstants.UndefinedCode -> {
                    effectiveMessage = "An undefined error has occurred."
                }
                NUIOneStoreErrorCodeConstants.SignatureNotValidation -> {
                    // Sets only the hint. failureReason still comes from originFailureReason
                    // through the ?: fallback in the return.
                    effectiveMessage = "An invalid license key has been entered."
                    recoverySuggestion = "Check license key."
                }
                NUIOneStoreErrorCodeConstants.PaymentModuleUpdateOrInstallFailed -> {
                    effectiveMessage = "Failed to install payment module."
                }
                NUIOneStoreErrorCodeConstants.ServiceDisconnected -> {
                    effectiveMessage = "The connection with the payment module has been lost."
                }
                NUIOneStoreErrorCodeConstants.FeatureNotSupported -> {
                    effectiveMessage = "This function is not supported."
                }
                NUIOneStoreErrorCodeConstants.ServiceTimeout -> {
                    effectiveMessage = "Communication with the service has timed out."
                }
                NUIOneStoreErrorCodeConstants.ClientNotEnabled -> {
                    effectiveMessage = "Unable to bind with the service app."
                }
                NUIOneStoreErrorCodeConstants.EmergencyError -> {
                    effectiveMessage = "The server is under maintenance."
                }
                else -> {
                    // Covers any constant not matched above, keeping its raw code with a generic
                    // message.
                    effectiveMessage = "Undefined error in store."
                }
            }

            // This call is identical to the one in googleStoreError, so all three store mappers
            // build the result the same way.
            return NUIStoreError(
                code.rawValue,
                effectiveMessage,
                effectiveFailureReason ?: originFailureReason,
                recoverySuggestion,
                error,
            )
        }

        /**
         * Has the same structure as the other two store mappers. In this mapper only
         * ItemUnavailable adds a default reason and a recovery hint.
         */
        internal fun samsungStoreError(
            code: NUISamsungStoreErrorCodeConstants,
            originFailureReason: String? = null,
            error: Any? = null,
        ): NUIStoreError {
            // These stay null except in the ItemUnavailable branch. Elsewhere the result carries
            // the caller's reason and no suggestion.
            var effectiveFailureReason: String? = null
            var recoverySuggestion: String? = null
            val effectiveMessage: String
            when (code) {
                NUISamsungStoreErrorCodeConstants.ServiceUnavailable -> {
                    effectiveMessage = "Service unavailable in store."
                }
                NUISamsungStoreErrorCodeConstants.BillingUnavailable -> {
                    effectiveMessage = "Unavailable in store."
                }
                NUISamsungStoreErrorCodeConstants.ItemUnavailable -> {
                    // Same null-or-empty fallback as the other store mappers.
                    effectiveFailureReason =
                        if (originFailureReason?.isNotEmpty() == true) originFailureReason
                        else "The product isn’t available."
                    effectiveMessage = "Item unavailable in store."
                    recoverySuggestion = "Check product id."
                }
                NUISamsungStoreErrorCodeConstants.DeveloperError -> {
                    effectiveMessage = "Developer error in store."
                }
                NUISamsungStoreErrorCodeConstants.InitializationError -> {
                    effectiveMessage = "Failure during IAP initialization."
                }
                NUISamsungStoreErrorCodeConstants.NotSupportCountry -> {
                    effectiveMessage = "IAP is not serviced in the country."
                }
                NUISamsungStoreErrorCodeConstants.NetworkError -> {
                    effectiveMessage = "A network error occurred in store."
                }
                NUISamsungStoreErrorCodeConstants.BlockedSuspiciousTransaction -> {
                    effectiveMessage = "Blocked as a suspicious transaction."
                }
                NUISamsungStoreErrorCodeConstants.CertificationFailed -> {
                    effectiveMessage = "Certification fail."
                }
                NUISamsungStoreErrorCodeConstants.UnexpectedError -> {
                    effectiveMessage =
                        "Request result does not return normally due to unexpected error."
                }
                NUISamsungStoreErrorCodeConstants.DisagreeRuntimePermission -> {
                    effectiveMessage = "Disagree Runtime Permission."
                }
                else -> {
                    // Any unlisted Samsung constant lands here, and its rawValue is still reported
                    // as the code.
                    effectiveMessage = "Undefined error in store."
                }
            }

            // Builds the result with the same positional constructor call as the other two
            // mappers.
            return NUIStoreError(
                code.rawValue,
                effectiveMessage,
                effectiveFailureReason ?: originFailureReason,
                recoverySuggestion,
                error,
            )
        }
    }
}
