/*
 * Reports the outcome of a logging call, with success false until it is set.
 */
package com.callalin.platform.stat.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Result handed to NXPAnalyticsListener: the error code and text of the NXLog call, and whether it
 * succeeded.
 */
class NPAnalyticsResult : NXToyResult() {

    /**
     * Declared inner, so each ResultSet holds a reference to the NPAnalyticsResult that created
     * it.
     */
    inner class ResultSet : NXClassInfo() {
        var success: Boolean = false
    }

    var result = ResultSet()
}
