/*
 * Chooses and caches the single store vendor the app uses, paired with its vendor type. The first
 * read of get looks up the configured store type, checks that the matching store library class can
 * be loaded and builds that vendor. Any mismatch or missing library yields a holder around
 * NUIDefaultVendorManager instead, typed UNKNOWN and carrying the reason. The cached holder is
 * reused until the companion's dispose clears it.
 */
package com.callalin.platform.ui.store.vendor

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.platform.ui.store.Disposable
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.model.NUIVendorType
import com.callalin.platform.ui.store.vendor.common.NUIVendor
import com.callalin.platform.ui.store.vendor.google.NUIGoogleStoreVendorManager
import com.callalin.platform.ui.store.vendor.one.NUIOneStoreVendorManager
import com.callalin.platform.ui.store.vendor.samsung.NUISamsungStoreVendorManager

data class NUIVendorHolder(val vendor: NUIVendor, val type: NUIVendorType) : Disposable {
    /**
     * Set only on holders built by getDefaultHolder; reading it on a holder for a real vendor
     * throws UninitializedPropertyAccessException. As a body property it is not part of the data
     * class's equals or toString.
     */
    lateinit var reasonError: NUIStoreError

    override fun dispose() {
        vendor.dispose()
    }

    companion object {
        private const val GOOGLE_STORE_LIB_CLASS_NAME = "com.android.billingclient.api.BillingClient"
        private const val ONE_STORE_LIB_CLASS_NAME = "com.gaa.sdk.iap.PurchaseClient"
        private const val SAMSUNG_STORE_LIB_CLASS_NAME = "com.samsung.android.sdk.iap.lib.helper.IapHelper"

        private var _holder: NUIVendorHolder? = null

        val get: NUIVendorHolder
            get() {
                if (_holder == null) {
                    // A fallback holder is cached just like a real one, so a failed lookup is not
                    // retried until dispose clears the cache.
                    _holder = getHolder()
                }
                return _holder ?: getDefaultHolder("holder is null.")
            }
        val name: String
            get() = _holder?.vendor?.name ?: ""
        val internalInfo: String
            get() = _holder?.vendor?.internalInfo ?: ""

        // Throws the loading failure if any of the given classes is missing from the classpath.
        private fun isIncludedClasses(vararg className: String): Boolean {
            for (classInClasspath in className) {
                runCatching {
                    Class.forName(classInClasspath)
                }.onFailure { throwable ->
                    val log = "in isIncludedClasses, className:$classInClasspath, throwable:$throwable"
                    NUIStoreLog.dd(log)
                    // Rethrows rather than returning false, so a missing class reaches getHolder's
                    // catch and this function only ever returns true.
                    throw throwable
                }
            }
            return true
        }

        // Picks the vendor matching the configured store type, provided its store library is present.
        private fun getHolder(): NUIVendorHolder {
            val vendorType = NXPApplicationConfigManager.getInstance().storeType
            val vendorHolder: NUIVendorHolder
            try {
                // Matches enum names case-insensitively, so a configured value of google selects
                // GOOGLE; an unrecognised value leaves null and falls to the else branch.
                val vendorTypeEnum = NUIVendorType.values().firstOrNull { it.name.equals(vendorType, ignoreCase = true) }
                when {
                    (vendorTypeEnum == NUIVendorType.GOOGLE && isIncludedClasses(GOOGLE_STORE_LIB_CLASS_NAME)) ->
                        vendorHolder = NUIVendorHolder(
                            vendor = NUIGoogleStoreVendorManager(), type = NUIVendorType.GOOGLE
                        )
                    (vendorTypeEnum == NUIVendorType.ONE && isIncludedClasses(ONE_STORE_LIB_CLASS_NAME)) ->
                        vendorHolder = NUIVendorHolder(
                            vendor = NUIOneStoreVendorManager(), type = NUIVendorType.ONE
                        )
                    (vendorTypeEnum == NUIVendorType.SAMSUNG && isIncludedClasses(SAMSUNG_STORE_LIB_CLASS_NAME)) ->
                        vendorHolder = NUIVendorHolder(
                            vendor = NUISamsungStoreVendorManager(), type = NUIVendorType.SAMSUNG
                        )
                    else -> {
                        // Reached only when the configured type matches none of the three vendors;
                        // a missing library throws earlier, from isIncludedClasses.
                        throw Throwable("Unhandled vendor")
                    }
                }
                NUIStoreLog.dd("create holder:$vendorHolder")
            } catch (throwable: Throwable) {
                val log = "in getHolder, type:$vendorType, throwable:$throwable"
                NUIStoreLog.dd(log)
                // Every failure here, including an unknown store type, is reported as a
                // store-library-not-found error wrapping the caught throwable.
                val error = NUIStoreErrors.storeLibraryNotFoundError(log, throwable)
                return getDefaultHolder(error = error)
            }
            return vendorHolder
        }

        private fun getDefaultHolder(log: String? = null, error: NUIStoreError? = null): NUIVendorHolder {
            // An explicit error wins; otherwise the log text becomes a vendor-not-initialized
            // error.
            val errorVal = error ?: NUIStoreErrors.vendorNotInitializedError(log)
            return NUIVendorHolder(
                vendor = NUIDefaultVendorManager(errorVal),
                type = NUIVendorType.UNKNOWN,
            ).apply {
                reasonError = errorVal
            }
        }

        fun dispose() {
            // Disposes the vendor before dropping the cache, so the next get reruns the whole
            // selection.
            _holder?.dispose()
            _holder = null
        }
    }
}
