/*
 * Filled by NXPNgsm.getNgsToken: a failure goes in the inherited errorCode and errorText, a token
 * in result.ngsmToken.
 */
package kr.co.callalin.npaccount.security.ngsm.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * NGSM token result. ngsmToken is empty unless errorCode is SUCCESS.
 */
class NXPGetNgsmTokenResult : NXToyResult() {

    inner class ResultSet : NXClassInfo() {
        var ngsmToken: String = ""
    }

    var result = ResultSet()
}
