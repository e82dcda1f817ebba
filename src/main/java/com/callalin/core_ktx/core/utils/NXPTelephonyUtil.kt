package com.callalin.core_ktx.core.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory

/**
 * 단말 정보 관련 유틸리티 클래스
 */
object NXPTelephonyUtil {
    /**
     * Mobile Country Code 를 얻어낸다. (ex.001, 460, ...)
     *
     * @param context Context
     * @return mobile country code
     */
    fun getMcc(context: Context): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var mcc: String? = null
        val simMnc = manager.simOperator
        // simOperator is MCC (3 digits) followed by MNC (2 or 3 digits), e.g. "45005" gives "450".
        // With no SIM the value is empty, and null is returned.
        if (simMnc != null && simMnc.length >= 3) {
            mcc = if (simMnc.length != 3) {
                simMnc.substring(0, 3)
            } else {
                simMnc
            }
        }
        return mcc
    }

    /**
     * Mobile Network Code 를 얻어낸다.
     *
     * @param context Context
     * @return mobile network code
     */
    fun getMnc(context: Context): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simMnc = manager.simOperator
        var mnc: String? = null
        // Requires at least 5 characters so a 2-digit MNC exists. substring(3) keeps either 2 or 3
        // digits, e.g. "45005" gives "05".
        if (simMnc != null && simMnc.length >= 5) {
            mnc = simMnc.substring(3)
        }
        return mnc
    }

    fun getNetworkOperatorName(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkMnoName = manager.networkOperatorName
        return networkMnoName ?: ""
    }

    /**
     * 자신의 전화번호를 리턴한다.<br></br>
     * USIM 카드에 전화번호가 있는 경우도 있고 없는 경우도 있다.<br></br>
     * SecurityException 처리를 위해 따로 분리함.
     *
     * @param context Context
     *
     * @return 유저의 전화번호
     */
    fun getPhoneNumber(context: Context): String {
        var phoneNumber = ""
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            // This needs phone-number permission. On SecurityException the result stays "". It can
            // also be empty when the SIM stores no number.
            val number = manager.line1Number
            phoneNumber = number ?: ""
        } catch (e: SecurityException) {
            ToyLog.e(
                DefaultCategory.COMMON,
                "SecurityException occurred while calling the getLine1Number method."
            )
        }
        ToyLog.dd("getPhoneNumber:$phoneNumber")
        return phoneNumber
    }
}
