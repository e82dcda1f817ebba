/*
 * Registers a subscription with the stamp service for the transaction's first payment product and
 * records the returned ids on the shared mutable transaction. process builds the request from
 * NUIStore-wide settings plus transaction fields and calls subscriptionIssue. It writes stampId
 * and encryptedUserId only when the response carries a non-empty subscriptionId. Every failure
 * path ends in a thrown store error, so a caller learns of failure only through the exception.
 * SubscriptionLinkState reads the stampId written here and rejects an empty one.
 */
package com.callalin.platform.ui.store.billing.order.state

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampIssueType
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

internal class SubscriptionIssueState(
    override val transaction: NUIStoreMutableTransaction,
    private val issueType: NXPStampIssueType = NXPStampIssueType.Normal
) : NUIOrderState {
    override val status: NUIStoreTransactionStatus = NUIStoreTransactionStatus.Issued
    /**
     * Restore issues report "Recover" prefixed to the interface's default name, so the two kinds
     * of run are named apart; every other issue type keeps the default name unchanged.
     */
    override val stateName: String
        get() {
            return when (issueType) {
                NXPStampIssueType.Restore -> {
                    "Recover" + super.stateName
                }

                else -> {
                    super.stateName
                }
            }
        }

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to subscription issue at stamp. issueType:$issueType")
        // Only the first payment product is sent, and an empty list fails with a parameter error
        // before any network call is made.
        val product = transaction.paymentProducts.firstOrNull()
            ?: throw NUIStoreErrors.billingParameterInvalidError("in SubscriptionIssueState, transaction.paymentProducts is empty.")
        val sdk = NXPStampApi.Sdk(
            NXPStampApi.SdkApi.SubscriptionIssue(
                ticket = NUIStore.ticket,
                clientId = NUIStore.clientId,
                packageName = NUIStore.packageName,
                userId = transaction.userId,
                userType = "toy",
                marketType = NUIStore.marketType,
                productId = product.productId,
                issueType = issueType.rawValue,
                gameMeta = transaction.meta,
                servicePayload = transaction.servicePayload,
                stampPayload = transaction.stampPayload
            )
        )
        val stampApiService = NXPStampApiService()
        // A throw inside onSuccess escapes process, so an empty subscriptionId fails the state
        // even though the call itself succeeded, and the transaction is left unchanged.
        stampApiService.subscriptionIssue(sdk)
            .onSuccess { response ->
                NUIStoreLog.dd("[subscription issue - success] response:$response")
                if (response.subscriptionId.isEmpty()) {
                    throw NUIStoreErrors.serverResponseInvalidError()
                }
                transaction.stampId = response.subscriptionId
                transaction.encryptedUserId = response.encryptedUserId
            }
            .onFailure { error ->
                val stampError = error as NXPError
                NUIStoreLog.e(
                    Store.BILLING,
                    "[subscription issue - fail]",
                    mapOf(NUIStoreLog.StoreFeatureKey.StoreError to stampError.toJsonString().toString())
                )
                throw NUIStoreErrors.stampError(stampError)
            }
    }
}
