/*
 * Registers a store purchase with the stamp server and records the returned stamp token on the
 * shared transaction, as the Purchased step of the order flow. process first refuses an empty
 * stampId or purchaseData, then sends a purchase request carrying the store ticket and the
 * delivery type. A non-empty token is written back to the transaction. A server error is logged,
 * may trigger a force consume of the vendor receipt for certain error codes, and is then rethrown
 * as a store error.
 */
package com.callalin.platform.ui.store.billing.order.state

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampDeliveryType
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampPurchaseResponse
import com.callalin.core_ktx.store.NXPStampErrorCodeConstants
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIForceConsumeState
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

/**
 *
 * @property transaction NUIStoreMutableTransaction
 * @property deliveryType NXPStampDeliveryType
 * @property status NUIStoreTransactionStatus
 * @constructor
 */
internal class PurchaseState(
    override val transaction: NUIStoreMutableTransaction,
    private val deliveryType: NXPStampDeliveryType
) : NUIOrderState , NUIForceConsumeState {
    /**
     * The reported status is fixed and does not depend on whether process has run or succeeded.
     */
    override val status: NUIStoreTransactionStatus
        get() = NUIStoreTransactionStatus.Purchased

    /**
     * Purchase.
     *
     */
    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to purchase at stamp.")

        val stampId = transaction.stampId
        val purchaseData = transaction.purchaseData

        // Both values are read from the transaction. If either is empty, the call is refused
        // before any network request is made.
        if (stampId.isEmpty() || purchaseData.isEmpty()) {
            NUIStoreLog.e(
                category = Store.BILLING,
                message = "[purchase - failed] Parameter is invalid. stampId:$stampId, purchaseData:$purchaseData",
                features = mapOf(
                    NUIStoreLog.StoreFeatureKey.StoreTransaction to transaction.toString()
                )
            )
            throw NUIStoreErrors.billingParameterInvalidError(
                failureReason = "Parameter is invalid. stampId:$stampId, purchaseData:$purchaseData"
            )
        }

        // The delivery type is sent as its rawValue, and the ticket is read from NUIStore at the
        // time of the call.
        val param = NXPStampApi.Sdk(
            api = NXPStampApi.SdkApi.Purchase(
                ticket = NUIStore.ticket,
                stampId = stampId,
                purchaseData = purchaseData,
                deliveryType = deliveryType.rawValue
            )
        )

        val stampService: NXPStampApiService = NXPStampApiService()

        val stampResponse = stampService.purchase(param)
        // On success the value is cast to the purchase response type, so any other response type
        // fails with ClassCastException.
        stampResponse.getOrNull()?.let { stampResponse ->
            stampResponse as NXPStampPurchaseResponse
            NUIStoreLog.dd("[purchase - success] response:$stampResponse")

            // An empty token is treated as an invalid server reply, so this path never stores an
            // empty stampToken on the transaction.
            if (stampResponse.stampToken.isEmpty())
                throw NUIStoreErrors.serverResponseInvalidError()

            transaction.stampToken = stampResponse.stampToken

            // Returning here keeps the error branch below from running after a successful
            // purchase.
            return
        }

        // The failure is cast to NXPError, so any other Throwable fails the cast instead.
        stampResponse.exceptionOrNull()?.let { throwable ->
            val error = throwable as NXPError

            NUIStoreLog.e(
                category = Store.BILLING,
                message = "[purchase - fail]",
                features = mapOf(
                    NUIStoreLog.StoreFeatureKey.StoreError to error.toJsonString().toString()
                )
            )

            // Only these five codes force consume the vendor receipt. For example,
            // PurchaseCanceled consumes it, while any other code leaves it untouched.
            if (error.errorCode == NXPStampErrorCodeConstants.AlreadyConsumedReceipt.rawValue
                || error.errorCode == NXPStampErrorCodeConstants.PurchaseCanceled.rawValue
                || error.errorCode == NXPStampErrorCodeConstants.InvalidTransactionFlow.rawValue
                || error.errorCode == NXPStampErrorCodeConstants.ExceedLimitPurchase.rawValue
                || error.errorCode == NXPStampErrorCodeConstants.RefundCompleted.rawValue
            ) {
                NUIStoreLog.e(
                    category = Store.BILLING,
                    message = "Receipt is invalid. force consume.",
                    features = mapOf(
                        NUIStoreLog.StoreFeatureKey.StoreTransaction to transaction.toString()
                    )
                )

                handleForceConsume(transaction.vendorToken)
            }

            // Thrown for every error code, including after a force consume, so callers always see
            // the failure.
            throw NUIStoreErrors.stampError(
                error = error
            )
        }
    }
}
