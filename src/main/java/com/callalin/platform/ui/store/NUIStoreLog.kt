/*
 * Wraps ToyLog for the store module so debug, info and error entries always carry the current
 * vendor name and vendor internal info. Callers pass optional features keyed by StoreFeatureKey;
 * extensionFeature merges in the vendor data and converts keys to their raw strings before handing
 * the map to ToyLog. The dd and v calls forward only the message, with no features.
 */
package com.callalin.platform.ui.store

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.NXPLogCategory
import com.callalin.platform.ui.store.vendor.NUIVendorHolder

internal class NUIStoreLog {

    /**
     * Each key's rawValue is the string used as the feature name in log output.
     */
    internal enum class StoreFeatureKey(val rawValue: String) {
        StoreError("storeError"),
        StoreTransaction("storeTransaction"),
        StoreVendorName("storeVendorName"),
        StoreVendorInternalInfo("storeVendorInternalInfo"),
        StoreVendorTransaction("storeVendorTransaction"),
        StoreVendorPurchase("storeVendorPurchase"),
        StoreVendorProduct("storeVendorProduct");

        override fun toString(): String {
            return rawValue
        }
    }

    companion object {

        /**
         * Map plus lets the right side win, so a caller's own StoreVendorName or
         * StoreVendorInternalInfo is replaced by NUIVendorHolder's values. Example: {StoreError to
         * "x"} becomes {"storeError" to "x", "storeVendorName" to name, "storeVendorInternalInfo"
         * to info}.
         */
        private fun extensionFeature(additionalFeature: Map<StoreFeatureKey, String>?): Map<Any, Any> {
            val feature: Map<StoreFeatureKey, String> = additionalFeature.orEmpty() + mapOf(
                StoreFeatureKey.StoreVendorName to NUIVendorHolder.name,
                StoreFeatureKey.StoreVendorInternalInfo to NUIVendorHolder.internalInfo,
            )

            return feature.entries.associate { (key, value) ->
                key.rawValue to value
            }
        }

        fun d(
            category: NXPLogCategory,
            message: String,
            features: Map<StoreFeatureKey, String>? = null,
        ) {
            ToyLog.d(category, message, extensionFeature(features))
        }

        /**
         * Passes no category or features, so no vendor data is added.
         */
        fun dd(
            message: String,
        ) {
            ToyLog.dd(message)
        }

        fun e(
            category: NXPLogCategory,
            message: String,
            features: Map<StoreFeatureKey, String>? = null,
        ) {
            ToyLog.e(category, message, extensionFeature(features))
        }

        fun i(
            category: NXPLogCategory,
            message: String,
            features: Map<StoreFeatureKey, String>? = null,
        ) {
            ToyLog.i(category, message, extensionFeature(features))
        }

        /**
         * Like dd, forwards only the message.
         */
        fun v(
            message: String,
        ) {
            ToyLog.v(message)
        }
    }
}
