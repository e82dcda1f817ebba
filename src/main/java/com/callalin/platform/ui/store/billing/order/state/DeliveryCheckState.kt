/*
 * Checks a stamp's delivery result as one step of a billing order. process rejects an empty
 * stampId, runs a NUIBillingDeliveryTracker for that id and stores the returned status on the
 * shared transaction. It then throws for every status other than Finished. Returning normally
 * means delivery finished; every other outcome reaches the caller of process as a thrown error.
 */
package com.callalin.platform.ui.store.billing.order.state

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampStatus
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.NUIStoreLog.StoreFeatureKey
import com.callalin.platform.ui.store.billing.delivery.NUIBillingDeliveryTracker
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus

internal class DeliveryCheckState(
    override val transaction: NUIStoreMutableTransaction,
    val forceError: NUIStoreError? = null
) : NUIOrderState {
    override val status: NUIStoreTransactionStatus = NUIStoreTransactionStatus.Finished

    override suspend fun process() {
        NUIStoreLog.dd("[Billing] Attempt to check delivery status at stamp.")

        if(forceError != null) throw forceError

        // IssueState stores this id after a successful issue call, so an empty value means no
        // stamp was issued for the transaction.
        val stampId = transaction.stampId
        if (stampId.isEmpty()) {
            NUIStoreLog.e(
                category = Store.BILLING,
                message = "[delivery check - failed] Parameter is invalid. stampId:${stampId}",
                features = mapOf(
                    StoreFeatureKey.StoreTransaction to transaction.toString()
                )
            )

            throw NUIStoreErrors.billingParameterInvalidError("Parameter is invalid. stampId:${stampId}")
        }

        val tracker = NUIBillingDeliveryTracker(stampId)
        // start returns a pair: the delivery status and an error, which may be null.
        val (deliveryStatus, error) = tracker.start()

        // Stored before the branch below, so Refund and failed statuses also stay on the
        // transaction even though process then throws.
        transaction.deliveryStatus = deliveryStatus

        when(deliveryStatus) {
            NXPStampStatus.Finished -> {
                NUIStoreLog.dd("finished transaction.")
            }
            NXPStampStatus.Refund -> {
                NUIStoreLog.dd("refunded transaction.")

                // A refund counts as a failure even though the tracker returned a status.
                throw NUIStoreErrors.unknownError("Refunded transaction. stampStatus:${deliveryStatus}")
            }
            else -> {
                NUIStoreLog.dd("failed transaction.")

                // The tracker's own error is preferred; without one, a generic unknown error
                // carrying the status is thrown instead.
                if(error != null) {
                    throw error
                } else {
                    throw NUIStoreErrors.unknownError("Unable to check error. stampStatus:${deliveryStatus}")
                }
            }
        }
    }
}
