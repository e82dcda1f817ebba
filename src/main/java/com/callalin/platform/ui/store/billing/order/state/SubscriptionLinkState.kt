/*
 * Links an issued stamp subscription to the vendor purchase data, then stores the user and
 * subscription ids the stamp service returns on the shared transaction. process checks that
 * stampId and purchaseData are both non-empty before any request. It sends them with the store
 * ticket to subscriptionLink and accepts the response only when userId and subscriptionId are both
 * present. status reports Purchased. Validation failures, empty responses and service errors all
 * surface as thrown store errors.
 */
package com.callalin.platform.ui.store.billing.order.state

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

internal class SubscriptionLinkState(
    override val transaction: NUIStoreMutableTransaction
) : NUIOrderState {
    override val status: NUIStoreTransactionStatus = NUIStoreTransactionStatus.Purchased
    override val stateName: String
        get() {
            return super.stateName
        }

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to subscription link at stamp.")
        val stampId = transaction.stampId
        val purchaseData = transaction.purchaseData
        // Both values must already be filled on the transaction; for example, an empty stampId
        // with any purchaseData logs the whole transaction and throws a parameter error without a
        // network call.
        if (stampId.isEmpty() || purchaseData.isEmpty()) {
            NUIStoreLog.e(
                Store.BILLING,
                "[purchase - failed] Parameter is invalid. stampId:${stampId}, purchaseData:${purchaseData}",
                mapOf(NUIStoreLog.StoreFeatureKey.StoreTransaction to transaction.toString())
            )
            throw NUIStoreErrors.billingParameterInvalidError("Parameter is invalid. stampId:${stampId}, purchaseData:${purchaseData}")
        }

        val sdk = NXPStampApi.Sdk(
            NXPStampApi.SdkApi.SubscriptionLink(
                ticket = NUIStore.ticket,
                subscriptionId = stampId,
                purchaseData = purchaseData
            )
        )
        val stampApiService = NXPStampApiService()
        stampApiService.subscriptionLink(sdk)
            .onSuccess { response ->
                NUIStoreLog.dd("[subscription link - success] response:$response")
                // Both ids are checked before either is written, so a half-filled response leaves
                // userId and stampId as they were.
                if (response.userId.isEmpty() || response.subscriptionId.isEmpty()) {
                    throw NUIStoreErrors.serverResponseInvalidError()
                }
                transaction.userId = response.userId
                // The returned subscriptionId overwrites the stampId that was sent.
                transaction.stampId = response.subscriptionId
            }
            .onFailure { error ->
                val stampError = error as NXPError
                NUIStoreLog.e(
                    Store.BILLING,
                    "[subscription link - fail]",
                    mapOf(NUIStoreLog.StoreFeatureKey.StoreError to stampError.toJsonString().toString())
                )
                throw NUIStoreErrors.stampError(stampError)
            }
    }
}
