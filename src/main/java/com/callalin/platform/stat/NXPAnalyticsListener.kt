/*
 * Callback interface whose one method hands its implementer an NPAnalyticsResult.
 */
package com.callalin.platform.stat

import com.callalin.platform.stat.result.NPAnalyticsResult

interface NXPAnalyticsListener {
    fun onComplete(analyticsResult: NPAnalyticsResult)
}
