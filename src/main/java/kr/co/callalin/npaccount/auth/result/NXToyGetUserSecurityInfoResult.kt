/*
 * Carries an account's second-factor state in a ResultSet together with the account ids it belongs
 * to; the nested SecurityState names the numbers securityState can take.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The second-factor setting of an Arena account. securityId is base64 text whose meaning depends
 * on securityState.
 */
class NXToyGetUserSecurityInfoResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var securityState: Int = 0
        var securityId: String = ""
        var guid: String = ""
        var memberId: String = ""
        var memberType: Int = 0
    }

    /**
     * Each entry's value is what ResultSet.securityState holds, for example 2 for ARENA_SMS_USER;
     * no number-to-entry lookup is given, so callers compare against value.
     */
    enum class SecurityState(val value: Int) {
        NONE(0),
        ARENA_OTP_USER(1),
        ARENA_SMS_USER(2),
        ARENA_TRUSTED_DEVICE_USER(3),
        ARENA_EMAIL_USER(4),
    }
}
