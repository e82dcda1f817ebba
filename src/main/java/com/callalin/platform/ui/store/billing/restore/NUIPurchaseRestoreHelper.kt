/*
 * Builds restore transactions from two sources: purchases reported by the current store vendor,
 * and stamps returned by the stamp server's restore call. createTransactions maps each vendor
 * purchase to a VendorPurchased transaction holding its stamp id, or to a RecoverInitialized
 * transaction holding the restore params. delivery fetches stamps for params.userId and turns each
 * complete one into a PaymentCompleted purchase transaction. Depending on
 * NUIStore.deliveryVersion, it either returns these transactions or hands them to
 * NUIBillingDeliverer. deliveryCompletion then keeps only transactions for the same user.
 */
package com.callalin.platform.ui.store.billing.restore

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.model.NUIBillingPlan
import com.callalin.platform.ui.store.model.NUIPaymentProduct
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import com.callalin.platform.ui.store.vendor.common.NUIPromotionVendor
import java.util.LinkedList

internal class NUIPurchaseRestoreHelper(
    private val params: NUIRestoreParams,
) {
    internal suspend fun createTransactions(): List<NUIStoreMutableTransaction> {
        val vendor = NUIVendorHolder.get.vendor
        // A failed purchase query is treated like an empty result, so it yields no transactions
        // instead of throwing.
        return vendor.queryPurchases()
            .getOrDefault(emptyList())
            .also { list ->
                if (list.isNotEmpty()) {
                    NUIStoreLog.i(
                        Store.RESTORE,
                        "callback queryPurchases.",
                        mapOf(NUIStoreLog.StoreFeatureKey.StoreVendorPurchase to list.toString())
                    )
                }
            }
            .map { vendorPurchase ->
                val stampId = vendorPurchase.restoreToken
                // Only a vendor that implements NUIPromotionVendor can mark a purchase as a
                // promotion; for any other vendor promotionType stays null.
                val promotionType = (vendor as? NUIPromotionVendor)?.getPromotionType(vendorPurchase)
                // A purchase goes to the stamp branch only when it is not a promotion and its
                // restore token fully matches regex; everything else, including an empty token,
                // falls to the else branch.
                when {
                    // Restore 토큰이 StampId 형식인 트랜잭션
                    promotionType == null && stampId.isNotEmpty() && regex.matches(stampId) -> {
                        NUIStoreMutableTransaction(NUIStoreTransactionStatus.VendorPurchased).apply {
                            this.stampId = stampId
                            this.vendorPurchase = vendorPurchase
                            this.vendorCountryCode = NUIVendorHolder.get.vendor.countryCode
                        }.also {
                            NUIStoreLog.i(
                                Store.RESTORE,
                                "in createTransaction, Vendor Restore(stampId).",
                                mapOf(NUIStoreLog.StoreFeatureKey.StoreTransaction to it.toString())
                            )
                        }
                    }
                    // Token에 StampId가 없거나 프로모션인 트랜잭션
                    else -> {
                        // With no usable stamp id, the transaction carries the helper's restore
                        // params instead.
                        NUIStoreMutableTransaction(NUIStoreTransactionStatus.RecoverInitialized).apply {
                            this.restoreParams = this@NUIPurchaseRestoreHelper.params
                            this.vendorPurchase = vendorPurchase
                            this.vendorCountryCode = NUIVendorHolder.get.vendor.countryCode
                        }.also {
                            NUIStoreLog.i(
                                Store.RESTORE,
                                "in createTransaction, Vendor Restore(unknown).",
                                mapOf(NUIStoreLog.StoreFeatureKey.StoreTransaction to it.toString())
                            )
                        }
                    }
                }
            }
    }

    internal suspend fun delivery(): List<NUIStoreMutableTransaction> {
        return NXPStampApiService().restore(
            NXPStampApi.Sdk(
                NXPStampApi.SdkApi.Restore(
                    NUIStore.ticket,
                    params.userId,
                    "toy",
                    NUIStore.marketType
                )
            )
        )
            .getOrElse {
                // On failure the error is logged, and the return below exits delivery itself with
                // an empty list, not just this lambda.
                NUIStoreLog.e(
                    Store.RESTORE,
                    "[restore - fail]",
                    mapOf(NUIStoreLog.StoreFeatureKey.StoreError to (it as NXPError).toJsonString().toString())
                )
                return emptyList()
            }.also {
                NUIStoreLog.dd("[restore - success] responseObject:$it")
            }.restoreStamps.mapNotNull { item ->
                if (item.products.isEmpty() || item.stampId.isEmpty() || item.stampToken.isEmpty()) {
                    NUIStoreLog.e(
                        Store.RESTORE,
                        "[restore - fail] stamp server internal error. item:$item"
                    )
                    // An item missing products, a stamp id or a stamp token is skipped, so one bad
                    // item does not drop the rest of the restore.
                    return@mapNotNull null
                }

                NUIStoreMutableTransaction(NUIStoreTransactionStatus.PaymentCompleted).apply {
                    this.billingPlanType = NUIBillingPlan.Purchase
                    this.stampId = item.stampId
                    this.stampToken = item.stampToken
                    this.userId = params.userId
                    this.servicePayload = item.servicePayload
                    // Quantities below 1 are raised to 1, so a quantity of 0 or -2 is added as 1.
                    item.products.forEach { product ->
                        this.addPaymentProduct(
                            NUIPaymentProduct(
                                product.productId,
                                product.quantity.coerceAtLeast(1)
                            )
                        )
                    }
                }
            }.let {
                // Version 1 returns the built transactions as they are; any other version queues
                // them in a LinkedList for NUIBillingDeliverer and returns what start produces.
                if (NUIStore.deliveryVersion == 1) {
                    it
                } else {
                    NUIBillingDeliverer(LinkedList(it)).start()
                }
            }
    }

    internal fun deliveryCompletion(transactions: List<NUIStoreMutableTransaction>): List<NUIStoreMutableTransaction> {
        // Matching is by equality with params.userId, so transactions for other users are dropped
        // and the original order is kept.
        return transactions.filter { transaction ->
            transaction.userId == params.userId
        }
    }

    companion object {
        /**
         * The pattern is built once, when the companion is first used, from NUIStore.marketType at
         * that moment. Later changes to marketType are not picked up. The marketType is inserted
         * without escaping.
         */
        val regex = "^t[0-9]{13}:[0-9a-zA-Z]{32}:${NUIStore.marketType}$".toRegex()
    }
}
