/*
 * Carries the session data a sign-in returns in a ResultSet and forwards requestTag to NXToyResult
 * so the answer can be matched to its request.
 */
package kr.co.callalin.npaccount.auth.result.internal

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.model.NXToyTerm
import kr.co.callalin.npaccount.auth.result.model.NexonUserInfo

/**
 * Result of a sign-in. On success result holds the new session's data; prevGuid, prevMemberId and
 * prevMemberType are filled only when the server asks to migrate an earlier account.
 */
class ToyLoginResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = "",
    requestTag: Int = 0
) : NXToyResult(errorCode, errorText, errorDetail, requestTag) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var guid: String = ""
        var npsn: Long = 0L
        var npToken: String = ""
        var token: String = ""
        var loginType: Int = 0
        // Starts empty; each NXToyTerm carries its own isAgree flag.
        var termsAgree: List<NXToyTerm> = listOf()
        // sessionToken, npaCode, umKey and nkUserInfo are nullable and stay null when not set,
        // unlike the empty-string defaults above.
        var sessionToken: String? = null
        var npaCode: String? = null
        var umKey: String? = null
        var loginResultType: Int = 0
        var nkUserInfo: NexonUserInfo? = null
        var prevGuid: String = ""
        var prevMemberId: String = ""
        var prevMemberType: Int = 0
    }
}
