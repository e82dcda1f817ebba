/*
 * Shows a funds-settlement confirmation flow chosen by policy status and, on the age-check path,
 * sends the user's birth value to the server for validation. showFundsSettlement picks the
 * age-check dialog for status 2 and the item-confirm dialog for status 1, and gives either dialog
 * the caller's result listener and the policy terms; any other status shows nothing. The age-check
 * dialog receives putPolicy as its validation hook. putPolicy reads the carrier MCC and MNC, sends
 * them with the birth value, and turns the response into an error code, an error text and a
 * subscription flag.
 */
package com.callalin.platform.ui.policy.fundssettlement

import android.app.Activity
import android.content.Context
import com.callalin.core.push.NXPPolicy
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.toylog.ToyLog
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.NXPPutFundsSettlementPolicyResponse
import com.callalin.core_ktx.core.utils.NXPTelephonyUtil
import com.callalin.core_ktx.policy.NXPFundsSettlement

class NUIFundsSettlement {
    private fun putPolicy(
        applicationContext: Context,
        birth: String,
        listener: (errorCode: Int, errorText: String, isSubscription: Int) -> Unit,
    ) {
        val mmc = NXPTelephonyUtil.getMcc(applicationContext)
        val mcn = NXPTelephonyUtil.getMnc(applicationContext)

        // Both values default to 0 and are sent as 0 when the telephony values are missing or not
        // numeric.
        var intMcc = 0
        var intMcn = 0

        // For example, an MCC of "450" with a non-numeric MNC sends 0 and 0, not 450 and 0.
        try {
            // both values are applied only when both parse successfully
            val parsedMcc = if (mmc != null) mmc.toInt() else 0
            val parsedMcn = if (mcn != null) mcn.toInt() else 0
            intMcc = parsedMcc
            intMcn = parsedMcn
        } catch (e: Exception) {
        }

        NXPFundsSettlement.putFundsSettlementPolicy(
            intMcc,
            intMcn,
            birth,
            object : NXPNetworkCallback<NXPPutFundsSettlementPolicyResponse> {
                // The subscription flag passed on is nonzero only when the code is SUCCESS and
                // result.isSubscription is present; every other case reports 0 with the server's
                // code and its text, or empty text if that is null.
                override fun onSuccess(response: NXPPutFundsSettlementPolicyResponse) {
                    response.errorCode.let { errorCode ->
                        (response.errorText ?: "").let { errorString ->
                            if (errorCode != NXToyErrorCode.SUCCESS.code) {
                                listener(errorCode, errorString, 0) // 에러

                            } else {
                                ToyLog.d("putPolicy: result - ${response.result}")

                                response.result?.isSubscription?.let { isSubscription ->
                                    listener(
                                        errorCode, errorString, isSubscription
                                    ) // 유효
                                } ?: run {
                                    listener(errorCode, errorString, 0) // 에러
                                }
                            }
                        }
                    }
                }

                // A failed request forwards the error's code and text, again with subscription 0.
                override fun onFailure(nxpError: NXPError) {
                    nxpError.errorCode.let { errorCode ->
                        (nxpError.errorText ?: "").let { errorString ->
                            listener(errorCode, errorString, 0) // 에러
                        }
                    }
                }
            })
    }

    fun showFundsSettlement(
        activity: Activity,
        policy: NXPPolicy,
        itemName: String,
        itemDetailsList: List<String>,
        totalPrice: String,
        listener: ((result: NXToyResult) -> Unit),
    ) {
        // Status 2 needs an age check: the dialog calls putPolicy with the birth value it collects
        // and a callback that receives the result.
        if (policy.status == 2) {
            val dialog = NUIFundsSettlementAgeCheckDialog.newInstance(
                activity, itemName, itemDetailsList, totalPrice
            ).apply {
                setResultListener {
                    listener(it)
                }
                setPolicyValidation { context, birth, callback ->
                    putPolicy(context, birth, callback)
                }
                setPolicyTerms(policy.termsList)
            }

            dialog.showDialog(
                activity, NUIFundsSettlementAgeCheckDialog::class.java.simpleName
            )
        } else if (policy.status == 1) {
            // Status 1 needs only item confirmation, so no validation hook is set.
            val dialog = NUIFundsSettlementItemConfirmDialog.newInstance(
                activity, itemName, itemDetailsList, totalPrice
            ).apply {
                setResultListener {
                    listener(it)
                }
                setPolicyTerms(policy.termsList)
            }

            // The dialog is tagged with its class's simple name, as on the age-check path.
            dialog.showDialog(
                activity, NUIFundsSettlementItemConfirmDialog::class.java.simpleName
            )

        }
    }
}
