/*
 * Translates a Samsung in-app purchase ErrorVo into the platform's NUIStoreError. The single
 * companion method switches on the numeric error code. Most codes map directly to one store error
 * category, while one group of codes is resolved by searching the combined error text for specific
 * numbers. Every result carries the ErrorVo's dump() output as its error info, and any code not
 * listed falls through to UnknownError.
 */
package com.callalin.platform.ui.store.vendor.samsung.client

import com.callalin.platform.ui.store.NUISamsungStoreErrorCodeConstants
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.samsung.android.sdk.iap.lib.vo.ErrorVo

internal class SamsungStoreErrorConverter {
    companion object {
        /**
         * Each branch returns at once, so the when needs no else and the trailing return handles
         * unmatched codes. Cancellations, items that were not consumed, and all other errors go
         * through three different NUIStoreErrors factories.
         */
        fun convertCode(errorVo: ErrorVo): NUIStoreError {
            // Joins the main and detail strings as "main(detail)". The substring checks below
            // search this combined text, so a number found in either part counts.
            val errorDesc = errorVo.errorString + "(" + errorVo.errorDetailsString + ")"
            // Passed unchanged to every result so the raw vendor data reaches the caller.
            val errorInfo = errorVo.dump()

            when (errorVo.errorCode) {
                -1003 -> {
                    return NUIStoreErrors.vendorItemNotConsumedError(errorInfo)
                }
                -1002, 7002, 9000, 9005, 9006, 9007, 9010, 9013, 9014, 9122, 9132, 9154, 9200, 9226,
                9440, 9441, 9701, 100001, 100008, 100010 -> {
                    // The detailed error code is looked up in the description text.
                    if (errorDesc.contains("7002")) {
                        // The checks run in order and the first match wins: 7002, then the
                        // developer-error numbers, then 9010, 9701, 100001 and 100008. For
                        // example, errorCode -1002 with detail text containing 9005 yields
                        // DeveloperError, because this branch never consults the numeric code
                        // itself.
                        return NUIStoreErrors.samsungStoreError(
                            NUISamsungStoreErrorCodeConstants.BlockedSuspiciousTransaction,
                            null,
                            errorInfo
                        )
                    } else if (errorDesc.contains("9000") ||
                        errorDesc.contains("9005") ||
                        errorDesc.contains("9006") ||
                        errorDesc.contains("9007") ||
                        errorDesc.contains("9013") ||
                        errorDesc.contains("9014") ||
                        errorDesc.contains("100010")) {
                        return NUIStoreErrors.samsungStoreError(
                            NUISamsungStoreErrorCodeConstants.DeveloperError,
                            null,
                            errorInfo
                        )
                    } else if (errorDesc.contains("9010")) {
                        // 9010 here and the codes -1003 and 9224 elsewhere all report an item that
                        // was not consumed, with no category constant.
                        return NUIStoreErrors.vendorItemNotConsumedError(errorInfo)
                    } else {
                        if (errorDesc.contains("9701")) {
                            return NUIStoreErrors.samsungStoreError(
                                NUISamsungStoreErrorCodeConstants.CertificationFailed,
                                null,
                                errorInfo
                            )
                        }
                        if (errorDesc.contains("100001")) {
                            return NUIStoreErrors.samsungStoreError(
                                NUISamsungStoreErrorCodeConstants.UnexpectedError,
                                null,
                                errorInfo
                            )
                        } else if (errorDesc.contains("100008")) {
                            return NUIStoreErrors.samsungStoreError(
                                NUISamsungStoreErrorCodeConstants.DisagreeRuntimePermission,
                                null,
                                errorInfo
                            )
                        }
                        // Reached when the text holds none of the checked numbers, for example a
                        // description that mentions only 9122 or 9440. Such codes therefore report
                        // ServiceUnavailable.
                        return NUIStoreErrors.samsungStoreError(
                            NUISamsungStoreErrorCodeConstants.ServiceUnavailable,
                            null,
                            errorInfo
                        )
                    }
                }
                // 10000 and 10001 share InitializationError with -1000 and 10011 further down. The
                // two branches are separate but produce the same result.
                10000, 10001 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.InitializationError,
                        null,
                        errorInfo
                    )
                }
                -1013, -1012 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.NotSupportCountry,
                        null,
                        errorInfo
                    )
                }
                -1011, -1010, -1008 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.NetworkError,
                        null,
                        errorInfo
                    )
                }
                -1009, -1006 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.ServiceUnavailable,
                        null,
                        errorInfo
                    )
                }
                -1007, -1005 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.ItemUnavailable,
                        null,
                        errorInfo
                    )
                }
                -1000, 10011 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.InitializationError,
                        null,
                        errorInfo
                    )
                }
                // Code 1 is the only branch that reports a user cancellation, and it uses a fixed
                // message rather than the vendor text.
                1 -> {
                    return NUIStoreErrors.vendorPurchaseUserCancelError(
                        "User pressed back or canceled a dialog.",
                        errorInfo
                    )
                }
                9134, 9259 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.NotSupportCountry,
                        null,
                        errorInfo
                    )
                }
                9207, 9201, 9202 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.ItemUnavailable,
                        null,
                        errorInfo
                    )
                }
                9224 -> {
                    return NUIStoreErrors.vendorItemNotConsumedError(errorInfo)
                }
                100000 -> {
                    return NUIStoreErrors.samsungStoreError(
                        NUISamsungStoreErrorCodeConstants.NetworkError,
                        null,
                        errorInfo
                    )
                }
            }
            // Fallback for every code not matched by a branch above.
            return NUIStoreErrors.samsungStoreError(
                NUISamsungStoreErrorCodeConstants.UnknownError,
                null,
                errorInfo
            )
        }
    }
}
