/*
 * Rebuilds store transactions from the subscriptions the current vendor reports during a restore,
 * then reconciles them with the subscriptions the server holds for the user. createTransactions
 * turns each vendor purchase into a transaction. A purchase whose restore token looks like a
 * subscription id gets status VendorPurchased and is bound to the restore user. Any other purchase
 * gets status RecoverInitialized and carries the restore params. skipSubscriptionLinkWhenActivated
 * asks the stamp API for the user's subscriptions and marks matching transactions Purchased.
 * deliveryCompletion keeps only PaymentCompleted transactions owned by the same user.
 */
package com.callalin.platform.ui.store.billing.restore

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreLog.StoreFeatureKey.StoreError
import com.callalin.platform.ui.store.NUIStoreLog.StoreFeatureKey.StoreTransaction
import com.callalin.platform.ui.store.NUIStoreLog.StoreFeatureKey.StoreVendorPurchase
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import com.callalin.platform.ui.store.vendor.common.NUIPromotionVendor
import com.callalin.platform.ui.store.vendor.common.NUISubscriptionVendor

class NUISubscriptionRestoreHelper(
    private val params: NUIRestoreParams
) {

    /**
     * Returns an empty list when the current vendor is not a NUISubscriptionVendor or when
     * querySubscriptions fails. Otherwise it returns one transaction per vendor purchase, in the
     * same order.
     */
    internal suspend fun createTransactions(): List<NUIStoreMutableTransaction> {
        val vendorWithSubscription =
            NUIVendorHolder.get.vendor as? NUISubscriptionVendor ?: return emptyList()

        val vendorPurchases =
            vendorWithSubscription.querySubscriptions().getOrElse { return emptyList() }

        if (vendorPurchases.isNotEmpty()) {
            NUIStoreLog.i(
                category = Store.RESTORE,
                message = "callback querySubscriptions.",
                mapOf(StoreVendorPurchase to vendorPurchases.toString())
            )
        }

        return vendorPurchases.map { vendorPurchase ->
            val restoreToken = vendorPurchase.restoreToken

            val promotionType =
                (vendorWithSubscription as? NUIPromotionVendor)?.getPromotionType(vendorPurchase)

            // A token counts as a subscription id only when the vendor gives no promotion type and
            // the token is non-empty. It must also match regex: "s", 13 digits, ":", 32 letters or
            // digits, ":" and the market type. Any other purchase goes to the unknown branch.
            val isSubscribeId =
                promotionType == null && restoreToken.isNotEmpty() && restoreToken.matches(regex)

            if (isSubscribeId) {
                NUIStoreMutableTransaction(NUIStoreTransactionStatus.VendorPurchased).also { transaction ->
                    transaction.userId = params.userId
                    // The matched restore token itself becomes the stamp id.
                    transaction.stampId = restoreToken
                    transaction.vendorPurchase = vendorPurchase
                    transaction.vendorCountryCode = NUIVendorHolder.get.vendor.countryCode
                    NUIStoreLog.i(
                        category = Store.RESTORE,
                        message = "in createTransaction, Vendor Restore(subscriptionId).",
                        mapOf(StoreTransaction to transaction.toString())
                    )
                }
            } else {
                // Unknown purchases keep the whole restore params instead of a user id, so later
                // recovery still has them.
                NUIStoreMutableTransaction(NUIStoreTransactionStatus.RecoverInitialized).also { transaction ->
                    transaction.restoreParams = params
                    transaction.vendorPurchase = vendorPurchase
                    transaction.vendorCountryCode = NUIVendorHolder.get.vendor.countryCode
                    NUIStoreLog.i(
                        category = Store.RESTORE,
                        message = "in createTransaction, Vendor Restore(unknown).",
                        mapOf(StoreTransaction to transaction.toString())
                    )
                }
            }
        }
    }

    internal fun deliveryCompletion(transactions: List<NUIStoreMutableTransaction>): List<NUIStoreMutableTransaction> {
        // Drops any transaction not in PaymentCompleted status. A PaymentCompleted transaction is
        // also dropped when its userId differs from params.userId.
        return transactions.filter { it.status == NUIStoreTransactionStatus.PaymentCompleted && it.userId == params.userId }
    }

    internal suspend fun skipSubscriptionLinkWhenActivated(
        transactions: List<NUIStoreMutableTransaction>
    ) {
        // An empty list makes no network call.
        if (transactions.isEmpty()) {
            return
        }

        val subscriptionRes =
            NXPStampApiService().subscriptions(NXPStampApi.Sdk(
                NXPStampApi.SdkApi.Subscriptions(
                    ticket = NUIStore.ticket,
                    userId = params.userId
                )
            ))

        subscriptionRes.onSuccess { response ->
            NUIStoreLog.dd("[get subscriptions - success] response:$response")

            // 서버에 구독 정보가 있는 경우
            val result = response.subscriptions

            for (item in result) {
                val sId = item.subscriptionKey
                // A server subscription belongs to the transaction whose key starts with
                // "packageName:originalId". Transactions with a null or empty originalId never
                // match. The first server item with no match stops processing of the remaining
                // items.
                val transaction = transactions.firstOrNull {
                    val originId = it.originalId
                    return@firstOrNull !originId.isNullOrEmpty() && sId.startsWith("${NUIStore.packageName}:${it.originalId}")
                } ?: return

                // The server's user id and payload overwrite the transaction's values.
                transaction.userId = item.userId
                transaction.status = NUIStoreTransactionStatus.Purchased
                transaction.servicePayload = item.servicePayload

                NUIStoreLog.i(
                    category = Store.RESTORE,
                    message = "in skipSubscriptionLinkWhenActivatedWithUserId, update vendor subscription.",
                    mapOf(StoreTransaction to transaction.toString())
                )
            }
        }

        // On failure the error is only logged and the transactions are left unchanged.
        subscriptionRes.exceptionOrNull()?.let {
            val error = it as NXPError
            NUIStoreLog.e(
                category = Store.RESTORE,
                message = "[subscriptions - fail]",
                mapOf(StoreError to error.toJsonString().toString())
            )
        }
    }

    companion object {
        /**
         * Compiled once, with the market type read when the companion object initializes.
         */
        val regex = "^s[0-9]{13}:[0-9a-zA-Z]{32}:${NUIStore.marketType}$".toRegex()
    }
}
