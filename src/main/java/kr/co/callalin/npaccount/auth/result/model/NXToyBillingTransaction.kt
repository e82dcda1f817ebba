/*
 * Describes one store transaction: its state, the products it covers, its type, the stamp id and
 * token, a service payload and an error holder.
 */
package kr.co.callalin.npaccount.auth.result.model

import kr.co.callalin.npaccount.billing.NXPPaymentProduct

/**
 * One store transaction. state follows the store's transaction steps; error is filled only for a
 * failed transaction.
 */
class NXToyBillingTransaction {
    var state: State = State.Initialized
    var products: List<NXPPaymentProduct> = listOf()
    var type: Type = Type.Inapp
    var stampId: String = ""
    var stampToken: String = ""
    /**
     * Starts as an empty JSON object text, so an unset payload still parses as JSON.
     */
    var servicePayload: String = "{}"
    /**
     * A val: the Error object is created with the transaction and filled in place.
     */
    val error: Error = Error()

    enum class Type {
        Inapp,
        Subscription,
    }

    /**
     * The values match the store's transaction status values.
     */
    enum class State(val value: Int) {
        Initialized(0),
        RecoverInitialized(1),
        VendorChecked(5),
        ProductInfoChecked(8),
        QuantityChecked(9),
        Issued(10),
        UuidRecovered(11),
        VendorPurchased(15),
        Purchased(20),
        PaymentCompleted(35),
        Finished(50),
        Failed(99);

        /**
         * getStateFromValue(20) gives Purchased, while 7, which no entry holds, gives Failed just
         * like 99.
         */
        companion object {
            /**
             * An unknown value is reported as Failed.
             */
            @JvmStatic
            fun getStateFromValue(value: Int): State = entries.firstOrNull { it.value == value } ?: Failed
        }
    }

    class Error {
        var code: Int = 0
        var message: String? = null
        var description: String = ""
    }
}
