/*
 * Carries a livestream event result whose nested result set holds an event name and a raw body
 * string, both empty by default.
 */
package kr.co.callalin.npaccount.livestream.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

class NPLivestreamEventResult : NXToyResult() {
    var result: ResultSet = ResultSet()

    inner class ResultSet : NXClassInfo() {
        var eventName: String = ""
        var body: String = ""
    }
}
