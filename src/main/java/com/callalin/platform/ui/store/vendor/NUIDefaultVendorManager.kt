/*
 * Implements NUIVendor for the case where no usable store vendor exists. It reports itself not
 * ready, returns empty strings for its descriptive properties except name, and answers every
 * suspending operation with a failed Result. Each failure wraps the reasonError given at
 * construction inside a vendor-not-initialized error, so callers can see why setup failed.
 */
package com.callalin.platform.ui.store.vendor

import android.app.Activity
import android.content.Context
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.vendor.common.NUIVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase

// Fallback vendor: every operation fails with the reason the real vendor could not be created.
class NUIDefaultVendorManager(private val reasonError: NUIStoreError) : NUIVendor {
    override val marketType: String
        get() = ""
    override val internalInfo: String
        get() = ""
    override val name: String
        get() = "DefaultVendor"
    override val countryCode: String
        get() = ""
    /**
     * Always false, which makes isNotReadyVendor always true.
     */
    override fun isReadyVendor(): Boolean = false
    override fun isNotReadyVendor(): Boolean = !isReadyVendor()

    override fun dispose() {
        // Holds no resources, so disposing only logs.
        NUIStoreLog.dd("[dispose]")
    }

    override suspend fun initialize(context: Context): Result<Unit> {
        // Even initialization fails, and nothing in this class changes the readiness result.
        return Result.failure(NUIStoreErrors.vendorNotInitializedError(error = reasonError))
    }

    override suspend fun checkPurchasableProduct(productId: String): Result<NUIVendorProduct> {
        return Result.failure(NUIStoreErrors.vendorNotInitializedError(error = reasonError))
    }

    override suspend fun requestProducts(productIds: List<String>): Result<List<NUIVendorProduct>> {
        return Result.failure(NUIStoreErrors.vendorNotInitializedError(error = reasonError))
    }

    override suspend fun purchaseProduct(
        activity: Activity,
        productId: String,
        quantity: Int,
        payload: String?,
        encryptedUserId: String?
    ): Result<NUIVendorPurchase> {
        // Fails without using the activity or any argument, whatever the quantity or payload.
        return Result.failure(NUIStoreErrors.vendorNotInitializedError(error = reasonError))
    }

    override suspend fun queryPurchases(): Result<List<NUIVendorPurchase>> {
        return Result.failure(NUIStoreErrors.vendorNotInitializedError(error = reasonError))
    }

    override suspend fun consumePurchase(consumeToken: String): Result<Unit> {
        return Result.failure(NUIStoreErrors.vendorNotInitializedError(error = reasonError))
    }
}
