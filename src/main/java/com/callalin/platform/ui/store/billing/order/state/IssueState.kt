/*
 * Asks the stamp API to issue a stamp for the transaction's first payment product. The request
 * combines store-wide settings from NUIStore with fields of the transaction and of that product.
 * On success it stores the returned stampId and encryptedUserId on the transaction, and
 * DeliveryCheckState later reads that stampId. An empty stampId in the response, or any failed
 * result, ends in a thrown error. The issue type also changes the reported state name.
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
import com.callalin.platform.ui.store.NUIStoreLog.StoreFeatureKey
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

internal class IssueState(
    override val transaction: NUIStoreMutableTransaction,
    private val issueType: NXPStampIssueType
) : NUIOrderState {

    override val status: NUIStoreTransactionStatus = NUIStoreTransactionStatus.Issued

    /**
     * For Restore the default name gets a "Recover" prefix; every other issue type keeps the
     * default name.
     */
    override val stateName: String = when (issueType) {
        NXPStampIssueType.Restore -> "Recover${super.stateName}"
        else -> super.stateName
    }

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to issue at stamp. issueType:${issueType}")

        // Only the first product is issued and any others are ignored. An empty list throws before
        // any network call.
        val paymentProduct = transaction.paymentProducts.firstOrNull() ?: throw NUIStoreErrors.billingParameterInvalidError(
            "in IssueState, transaction.paymentProducts is empty."
        )

        val issueApi = NXPStampApi.SdkApi.Issue(
            ticket = NUIStore.ticket,
            clientId = NUIStore.clientId,
            packageName = NUIStore.packageName,
            userId = transaction.userId,
            userType = "toy",
            marketType = NUIStore.marketType,
            productId = paymentProduct.productId,
            issueType = issueType.rawValue,
            productName = paymentProduct.name,
            price = paymentProduct.price,
            productMeta = paymentProduct.meta,
            gameMeta = transaction.meta,
            servicePayload = transaction.servicePayload,
            stampPayload = transaction.stampPayload,
            presentFlag = transaction.presentFlag,
            presentMeta = transaction.presentMeta,
            inflowPath = transaction.inflowPath,
            quantity = paymentProduct.quantity,
            cartId = transaction.cartId,
        )

        val api = NXPStampApi.Sdk(issueApi)
        val apiService = NXPStampApiService()

        // issue returns a Result. It is either a success or a failure, so at most one of the two
        // blocks below runs.
        val result = apiService.issue(api)

        if (result.isSuccess) {
            val issueResult = result.getOrThrow()
            NUIStoreLog.dd("[issue - success] response:${issueResult}")

            // Checked before any assignment, so this call never writes an empty stampId onto the
            // transaction.
            if (issueResult.stampId.isEmpty()) {
                throw NUIStoreErrors.serverResponseInvalidError()
            }
            transaction.stampId = issueResult.stampId
            transaction.encryptedUserId = issueResult.encryptedUserId
        }

        result.exceptionOrNull()?.let {
            // The failure is cast to NXPError so it can be serialized for the log and wrapped by
            // stampError.
            val error = it as NXPError

            NUIStoreLog.e(
                category = Store.BILLING,
                message = "[issue - fail]",
                features = mapOf(
                    StoreFeatureKey.StoreError to error.toJsonString().toString()
                )
            )

            throw NUIStoreErrors.stampError(error)
        }
    }
}
