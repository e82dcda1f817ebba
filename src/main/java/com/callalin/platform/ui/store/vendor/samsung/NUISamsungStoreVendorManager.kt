/*
 * Adapts the Samsung in-app purchase helper to the shared vendor interface used by the store
 * layer. Callers must run initialize first, because the query, product, purchase and consume
 * methods return the shared not-initialized error until the helper reports ready. Each operation
 * forwards to the one SamsungStoreIAPHelper held in a field and wraps its value objects in Samsung
 * product or purchase types. Most helper failures pass through as Result failures. The
 * test-support methods reuse that helper to consume every owned purchase.
 */
package com.callalin.platform.ui.store.vendor.samsung

import android.app.Activity
import android.content.Context

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.model.NUIMarketType
import com.callalin.platform.ui.store.vendor.common.NUITestSupportVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendor
import com.callalin.platform.ui.store.vendor.common.NUIVendorInvalidProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase
import com.callalin.platform.ui.store.vendor.samsung.client.SamsungStoreIAPHelper
import com.samsung.android.sdk.iap.lib.constants.HelperConstants

internal class NUISamsungStoreVendorManager : NUIVendor, NUITestSupportVendor {
	override val marketType: String = NUIMarketType.Samsung.rawValue
	override val name: String = "Samsung(Galaxy)Store"

	override val countryCode: String = ""
	/**
	 * Renders the map's toString, so the value reads like "{vendorIAPVersion=...}" with the helper
	 * library's version.
	 */
	override val internalInfo: String = mapOf("vendorIAPVersion" to HelperConstants.HELPER_VERSION).toString()

	private val notInitializedFailureReason: String = "SamsungStoreIAPHelper is not ready. Try initialize()."
	/**
	 * Built once and returned by every readiness check that fails.
	 */
	private val notInitializedError: NUIStoreError =
		NUIStoreErrors.vendorNotInitializedError(notInitializedFailureReason)
	/**
	 * Null until initialize runs; each initialize call that finds the vendor not ready replaces it
	 * with a new helper.
	 */
	private var iapClientHelper: SamsungStoreIAPHelper? = null

	override suspend fun initialize(context: Context): Result<Unit> {
		// Once the connection is ready, repeated calls return success without creating another
		// helper.
		if (isReadyVendor()) {
			return Result.success(Unit)
		}

		NUIStoreLog.dd("samsung-store iap sdk version: [${HelperConstants.HELPER_VERSION}]")
		NUIStoreLog.dd("[initialize] Process initialize, context:$context")

		val helper = SamsungStoreIAPHelper()
		// Stored before the connection result is known, so later readiness depends on this
		// helper's isReady rather than on the returned Result.
		iapClientHelper = helper

		return helper.startServiceConnection(context)
	}

	override fun isReadyVendor(): Boolean {
		// A null helper counts as not ready, which is why the later !! uses follow a readiness
		// check.
		return iapClientHelper?.isReady() == true
	}

	override fun isNotReadyVendor(): Boolean = !isReadyVendor()

	override suspend fun queryPurchases(): Result<List<NUIVendorPurchase>> {
		NUIStoreLog.dd("[queryPurchases]")
		if (isNotReadyVendor()) {
			return Result.failure(notInitializedError)
		}

		val ownedProductVos = iapClientHelper!!.queryPurchases().getOrElse {
			// Any failure is reported as an empty purchase list.
			return Result.success(listOf())
		}

		NUIStoreLog.dd("In queryPurchases, Query purchases was successful.")
		return Result.success(ownedProductVos.map { NUISamsungStoreOwnedPurchase(it) })
	}

	override suspend fun checkPurchasableProduct(productId: String): Result<NUIVendorProduct> {
		NUIStoreLog.dd("[checkPurchasableProduct] productId:$productId")
		if (isNotReadyVendor()) {
			return Result.failure(notInitializedError)
		}

		// Trimming rejects whitespace-only ids too, so "  " fails here and never reaches the
		// helper.
		if (productId.trim().isEmpty()) {
			val reason = "In checkPurchasableProduct, productId parameter is invalid. productId:$productId"
			NUIStoreLog.e(Store.VENDOR, reason)
			return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError(reason))
		}

		val productDetails = iapClientHelper!!.getProductsDetailsAsync(productId).getOrElse { return Result.failure(it) }
		NUIStoreLog.dd("In checkPurchasableProduct, Finished queryProductDetails.")

		// Only an exact itemId match counts; if the details hold no match, the product is reported
		// as unregistered.
		val productVo = productDetails.find { it.itemId == productId }
			?: return Result.failure(NUIStoreErrors.vendorUnregisteredProductError())
		return Result.success(NUISamsungStoreProduct(productVo))
	}

	override suspend fun requestProducts(productIds: List<String>): Result<List<NUIVendorProduct>> {
		NUIStoreLog.dd("[requestProducts] productIds:$productIds")
		if (isNotReadyVendor()) {
			return Result.failure(notInitializedError)
		}

		if (productIds.isEmpty()) {
			return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError("productIds is empty."))
		}

		// All ids go to the helper in one call as a comma-joined string, so ["a", "b"] becomes
		// "a,b".
		val productDetails = iapClientHelper!!.getProductsDetailsAsync(productIds.joinToString(",")).getOrElse {
			return Result.failure(it)
		}
		NUIStoreLog.dd("In requestProducts, Finished getProductsDetails(count:${productIds.size}). ProductDetails result list count:${productDetails.size}")

		// Holds the requested ids that have no details yet. For a request of [a, b, c] where
		// details come back for a and c, the result is product a, product c, then an invalid entry
		// for b.
		val leftItemIdentifiers = productIds.toMutableList()
		// The map runs before the right operand of + is evaluated, so leftItemIdentifiers is
		// already trimmed by then. removeAll drops every copy of a matched id, while an unmatched
		// id listed twice yields two invalid entries.
		val allProducts = productDetails.map { detail ->
			leftItemIdentifiers.removeAll { it == detail.itemId }
			NUISamsungStoreProduct(detail)
		} + leftItemIdentifiers.map { itemIdentifier ->
			NUIVendorInvalidProduct(itemIdentifier)
		}

		return Result.success(allProducts)
	}

	override suspend fun purchaseProduct(
		activity: Activity,
		productId: String,
		quantity: Int,
		payload: String?,
		encryptedUserId: String?
	): Result<NUIVendorPurchase> {
		NUIStoreLog.dd("[purchaseProduct] productId:$productId quantity:$quantity payload:$payload activity:$activity")
		if (isNotReadyVendor()) {
			return Result.failure(notInitializedError)
		}

		if (productId.trim().isEmpty()) {
			val reason = "In purchaseProduct, productId parameter is invalid. productId:$productId"
			NUIStoreLog.e(Store.VENDOR, reason)
			return Result.failure(NUIStoreErrors.vendorEmptyProductIdentifiersError(reason))
		}

		// Only productId and payload reach the payment flow; quantity and encryptedUserId are not
		// passed to the helper.
		val purchaseVo = iapClientHelper!!.startPaymentFlow(productId, payload).getOrElse { return Result.failure(it) }
		NUIStoreLog.dd("In purchaseProduct, onPayment(Vendor Purchase) successful.")
		return Result.success(NUISamsungStorePurchase(purchaseVo))
	}

	override suspend fun consumePurchase(consumeToken: String): Result<Unit> {
		NUIStoreLog.dd("[consumePurchase] consumeToken:$consumeToken")
		if (isNotReadyVendor()) {
			return Result.failure(notInitializedError)
		}

		// The token is not trimmed, so a whitespace-only token passes this check, unlike product
		// ids.
		if (consumeToken.isEmpty()) {
			val reason = "In consumePurchase, consumeToken parameter is invalid."
			NUIStoreLog.e(Store.VENDOR, reason)
			return Result.failure(NUIStoreErrors.vendorParameterInvalidError(reason))
		}

		iapClientHelper!!.consume(consumeToken).getOrElse { return Result.failure(it) }

		NUIStoreLog.dd("In consumePurchase, Finished consume.")
		return Result.success(Unit)
	}

	override fun dispose() {
		NUIStoreLog.dd("[dispose] NUISamsungStoreVendorManager")
		// The field keeps its reference after destroy, so later readiness is whatever the
		// destroyed helper's isReady reports.
		iapClientHelper?.destroy()
	}

	override suspend fun simulateOutOfAppPayment(
		activity: Activity,
		productId: String,
		isPromotion: Boolean
	): Boolean {
		NUIStoreLog.dd("[TestSupport] call simulateOutOfAppPayment().")
		if (isNotReadyVendor()) {
			NUIStoreLog.e(Store.VENDOR, "[TestSupport] In simulateOutOfAppPayment, Failed simulateOutOfAppPayment. $notInitializedFailureReason")
			return false
		}

		return false
	}

	override suspend fun clearTransactions() {
		NUIStoreLog.dd("[TestSupport] call clearTransactions().")
		if (isNotReadyVendor()) {
			NUIStoreLog.e(Store.VENDOR, "[TestSupport] In clearTransactions, Failed clearTransactions. $notInitializedFailureReason")
			return
		}

		// A failed query ends the cleanup silently.
		val purchaseList = iapClientHelper!!.queryPurchases().getOrNull() ?: return

		NUIStoreLog.dd("[TestSupport] In clearTransactions, Consuming ${purchaseList.size} order.")

		for (purchase in purchaseList) {
			// Consumes by purchaseId. A failed consume is neither logged nor retried, and the loop
			// moves on to the next purchase.
			val result = iapClientHelper!!.consume(purchase.purchaseId)
			if (result.isSuccess) {
				NUIStoreLog.dd("[TestSupport] In clearTransactions, Consumed. purchase: $purchase")
			}
		}
	}
}
