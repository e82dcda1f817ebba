/*
 * Carries the signed-in user's toy server record in a ResultSet: npsn, guid, npToken, npaCode,
 * sign-in type and a nested NpsnUserInfo whose type is non-null.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The signed-in user as the toy server knows it. npsnUserInfo holds the membership id and email;
 * both are empty for a guest.
 */
class NXToyUserInfoResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var npsn: Long = 0L
        var guid: String = ""
        var npToken: String = ""
        var npaCode: String = ""
        var loginType: Int = 0
        var npsnUserInfo: NpsnUserInfo = NpsnUserInfo()
    }

    /**
     * A plain class, not an NXClassInfo; memID starts empty while email and nickName stay null
     * until set.
     */
    class NpsnUserInfo {
        var memID: String = ""
        var email: String? = null
        var nickName: String? = null
    }
}
