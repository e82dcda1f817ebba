/*
 * Carries the count of new community alarm records in a ResultSet.
 */
package kr.co.callalin.npaccount.board.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Community alarm count. newRecordNum stays 0 when the lookup failed.
 */
class NXPCommunityAlarmInfoResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = null,
    errorDetail: String? = null
) : NXToyResult(errorCode, errorText, errorDetail) {
    var result = ResultSet()

    /**
     * An inner class, so a ResultSet can only be created through a result instance and keeps a
     * reference to it.
     */
    inner class ResultSet : NXClassInfo() {
        var newRecordNum = 0
    }
}
