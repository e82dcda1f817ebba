/*
 * Sends a funds-settlement policy request built from the given mcc, mnc and birth values and hands
 * the typed response or error to the caller's listener.
 */
package com.callalin.core_ktx.policy

import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestManager
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.NXPPutFundsSettlementPolicyRequest
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.NXPPutFundsSettlementPolicyResponse

/**
 * 자금정산
 */
object NXPFundsSettlement {

    fun putFundsSettlementPolicy(mcc: Int,
                                 mnc: Int,
                                 birth: String,
                                 listener: NXPNetworkCallback<NXPPutFundsSettlementPolicyResponse>
    ) {
        val request = NXPPutFundsSettlementPolicyRequest(mnc = mnc, mcc = mcc, birth = birth)
        // A new request manager is created for each call, and the outcome reaches listener parsed
        // as NXPPutFundsSettlementPolicyResponse.
        NXPBoltRequestManager().enqueue(request, NXPPutFundsSettlementPolicyResponse::class.java, listener)
    }

}
