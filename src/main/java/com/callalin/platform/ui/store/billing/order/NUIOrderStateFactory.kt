/*
 * Builds the ordered state lists that NUIOrder.process runs for a transaction: a single delivery
 * check, a new payment, or a restore. Payment lists branch on the first payment product's type.
 * Restore lists branch on the billing plan and then on the transaction's status, so steps the
 * transaction has already passed are left out. Every non-empty list except the delivery list ends
 * with VendorConsumeState.
 */
package com.callalin.platform.ui.store.billing.order

import android.app.Activity
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampDeliveryType
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampIssueType
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreViewDelegate
import com.callalin.platform.ui.store.billing.order.state.DeliveryCheckState
import com.callalin.platform.ui.store.billing.order.state.IssueState
import com.callalin.platform.ui.store.billing.order.state.ProductInfoCheckState
import com.callalin.platform.ui.store.billing.order.state.PurchaseState
import com.callalin.platform.ui.store.billing.order.state.QuantityCheckState
import com.callalin.platform.ui.store.billing.order.state.SubscriptionIssueState
import com.callalin.platform.ui.store.billing.order.state.SubscriptionLinkState
import com.callalin.platform.ui.store.billing.order.state.VendorCheckState
import com.callalin.platform.ui.store.billing.order.state.VendorConsumeState
import com.callalin.platform.ui.store.billing.order.state.VendorPurchaseState
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIBillingPlan
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

internal class NUIOrderStateFactory {
    companion object {
        /**
         * Returns exactly one DeliveryCheckState; forceError, null by default, is passed to that
         * state unchanged.
         */
        fun getDeliveryList(
            transaction: NUIStoreMutableTransaction,
            forceError: NUIStoreError? = null
        ): List<NUIOrderState> {
            return listOf(
                DeliveryCheckState(
                    transaction = transaction,
                    forceError = forceError
                )
            )
        }

        private fun getPurchaseList(transaction: NUIStoreMutableTransaction): List<NUIOrderState> {
            // Any status other than VendorPurchased replays the full restore: a recovering vendor
            // check, a Restore issue, Restore delivery, then consume.
            return when (transaction.status) {
                // A VendorPurchased transaction skips the vendor check and issue steps and resumes
                // at PurchaseState with Restore delivery, followed by consume.
                NUIStoreTransactionStatus.VendorPurchased -> listOf(
                    PurchaseState(
                        transaction = transaction,
                        deliveryType = NXPStampDeliveryType.Restore
                    ),
                    VendorConsumeState(transaction = transaction)
                )

                else -> listOf(
                    VendorCheckState(transaction = transaction, isRecover = true),
                    IssueState(
                        transaction = transaction,
                        issueType = NXPStampIssueType.Restore
                    ),
                    PurchaseState(
                        transaction = transaction,
                        deliveryType = NXPStampDeliveryType.Restore
                    ),
                    VendorConsumeState(transaction = transaction),
                )
            }
        }

        private fun getSubscriptionList(transaction: NUIStoreMutableTransaction): List<NUIOrderState> {
            // Subscription restore resumes by status. VendorPurchased gets link then consume,
            // Purchased gets only consume, and any other status replays the recovering check, a
            // Restore subscription issue, link and consume.
            return when (transaction.status) {
                NUIStoreTransactionStatus.VendorPurchased -> listOf(
                    SubscriptionLinkState(
                        transaction = transaction
                    ),
                    VendorConsumeState(transaction = transaction)
                )

                NUIStoreTransactionStatus.Purchased -> listOf(
                    VendorConsumeState(transaction = transaction)
                )

                else -> listOf(
                    VendorCheckState(transaction = transaction, isRecover = true),
                    SubscriptionIssueState(
                        transaction = transaction,
                        issueType = NXPStampIssueType.Restore
                    ),
                    SubscriptionLinkState(
                        transaction = transaction
                    ),
                    VendorConsumeState(transaction = transaction)
                )
            }
        }

        /**
         * Builds the flow for a new purchase. The activity goes to VendorPurchaseState and
         * QuantityCheckState, and viewDelegate is used only by the quantity check.
         */
        fun getPaymentList(
            activity: Activity,
            transaction: NUIStoreMutableTransaction,
            viewDelegate: NUIStoreViewDelegate
        ): List<NUIOrderState> {
            // Only the first payment product decides the flow. With no product an empty list is
            // returned, which NUIOrder.process turns into billingUnknownOrderStateError.
            val product = transaction.paymentProducts.firstOrNull()
            if (product == null) {
                return emptyList()
            } else {
                // Any other product type gets six states: product info and quantity checks come
                // before the Normal issue, then vendor purchase, Normal delivery and consume.
                return when (product.productType) {
                    // Auto-renewable products use SubscriptionIssueState with its default issue
                    // type and link after the vendor purchase instead of running PurchaseState.
                    NUIProductType.AutoRenewable -> {
                        listOf(
                            SubscriptionIssueState(
                                transaction = transaction
                            ),
                            VendorPurchaseState(
                                transaction = transaction,
                                activity = activity
                            ),
                            SubscriptionLinkState(
                                transaction = transaction
                            ),
                            VendorConsumeState(
                                transaction = transaction
                            )
                        )
                    }

                    // Non-consumable and non-renewable products skip the product info and quantity
                    // checks and start directly with a Normal issue.
                    NUIProductType.NonConsumable, NUIProductType.NonRenewable -> {
                        listOf(
                            IssueState(
                                transaction = transaction,
                                issueType = NXPStampIssueType.Normal
                            ),
                            VendorPurchaseState(
                                transaction = transaction,
                                activity = activity
                            ),
                            PurchaseState(
                                transaction = transaction,
                                deliveryType = NXPStampDeliveryType.Normal
                            ),
                            VendorConsumeState(
                                transaction = transaction
                            )
                        )
                    }

                    else -> listOf(
                        ProductInfoCheckState(
                            transaction = transaction
                        ),
                        QuantityCheckState(
                            transaction = transaction,
                            activity = activity,
                            viewDelegate = viewDelegate
                        ),
                        IssueState(
                            transaction = transaction,
                            issueType = NXPStampIssueType.Normal
                        ),
                        VendorPurchaseState(
                            transaction = transaction,
                            activity = activity
                        ),
                        PurchaseState(
                            transaction = transaction,
                            deliveryType = NXPStampDeliveryType.Normal
                        ),
                        VendorConsumeState(
                            transaction = transaction
                        )
                    )
                }
            }
        }

        fun getRestoreList(transaction: NUIStoreMutableTransaction): List<NUIOrderState> {
            // Subscription plans use the subscription restore list; every other plan value falls
            // through to the purchase restore list.
            return when (transaction.billingPlanType) {
                NUIBillingPlan.Subscription -> getSubscriptionList(transaction = transaction)
                else -> getPurchaseList(transaction = transaction)
            }
        }
    }
}
