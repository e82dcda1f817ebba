/*
 * Restores purchase transactions and then, only when the current vendor is a subscription vendor,
 * subscription transactions, returning both in one list with purchases first. Each path asks its
 * own helper to create transactions, lets a shared common helper resolve them, and ends with the
 * helper's delivery completion. The params given to the constructor go to every helper.
 */
package com.callalin.platform.ui.store.billing

import com.callalin.platform.ui.store.billing.restore.NUICommonRestoreHelper
import com.callalin.platform.ui.store.billing.restore.NUIPurchaseRestoreHelper
import com.callalin.platform.ui.store.billing.restore.NUISubscriptionRestoreHelper
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import com.callalin.platform.ui.store.vendor.common.NUISubscriptionVendor

/**
 * 상품 복구 핸들러
 */
class NUIBillingRestore(
    val params: NUIRestoreParams
) {
    /**
     * The steps run in a fixed order: create, resolve, deliver, complete. The result comes from
     * completing the delivered items, not from the created list itself.
     */
    private suspend fun restorePurchaseTransactions(): List<NUIStoreMutableTransaction> {
        val purchaseRestore = NUIPurchaseRestoreHelper(params)
        val commonRestore = NUICommonRestoreHelper()

        val transactions = purchaseRestore.createTransactions().toMutableList()
        commonRestore.resolveTransactions(transactions)

        val deliveryItems = purchaseRestore.delivery()
        return purchaseRestore.deliveryCompletion(deliveryItems)
    }

    private suspend fun restoreSubscriptionTransactions(): List<NUIStoreMutableTransaction> {
        val subscriptionRestore = NUISubscriptionRestoreHelper(params)
        val commonRestore = NUICommonRestoreHelper()

        // Activated subscriptions have their link skipped before resolving. Resolving works on a
        // mutable copy, while delivery completion receives the original list.
        val transactions = subscriptionRestore.createTransactions()
        subscriptionRestore.skipSubscriptionLinkWhenActivated(transactions)

        val queryItems = transactions.toMutableList()
        commonRestore.resolveTransactions(queryItems)
        return subscriptionRestore.deliveryCompletion(transactions)
    }

    internal suspend fun restoreAll(): List<NUIStoreMutableTransaction> {
        val statusList = mutableListOf<NUIStoreMutableTransaction>()
        val vendor = NUIVendorHolder.get.vendor

        // Purchases are always restored before the vendor check, so they lead the list even when
        // no subscriptions follow.
        statusList.addAll(restorePurchaseTransactions())

        // 2. 정기구독 타입의 경우 Subscription 항목들 복원
        if (vendor !is NUISubscriptionVendor) {
            return statusList
        }

        statusList.addAll(restoreSubscriptionTransactions())
        return statusList
    }
}
