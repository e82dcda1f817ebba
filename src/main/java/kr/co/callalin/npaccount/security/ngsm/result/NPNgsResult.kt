/*
 * Extends the toolkit result type with a nested result set whose ngsInfo stays null until
 * something fills it.
 */
package kr.co.callalin.npaccount.security.ngsm.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import kr.co.callalin.npaccount.security.ngsm.model.NPNgsInfo

class NPNgsResult : NXToyResult() {

    /**
     * Declared inner, so each ResultSet keeps a reference to its enclosing NPNgsResult.
     */
    inner class ResultSet : NXClassInfo() {
        var ngsInfo: NPNgsInfo? = null
    }

    var result = ResultSet()
}
