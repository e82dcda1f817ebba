/*
 * Maps numeric stamp states from the server onto enum entries. Any code not listed falls back to
 * Unknown: for example, 93 gives Unknown and 921 gives CashRefund.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp

enum class NXPStampStatus(val rawValue: Int) {
    Unknown(-1),
    Issued(10),
    Verified(40),
    DeliveryFailed(41),
    Finished(50),
    FinishedDeliveryReject(51),
    PartialRefund(91),
    Refund(92),
    AbuserFinished(97),
    CashRefund(921);

    companion object {
        fun convertIntToStatus(value: Int): NXPStampStatus {
            return values().firstOrNull { it.rawValue == value } ?: Unknown
        }
    }
}
