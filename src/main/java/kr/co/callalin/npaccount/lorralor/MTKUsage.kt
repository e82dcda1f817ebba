/*
 * Records, at construction, which Lorralor features the service allows. Streaming also needs
 * isRTCEnabled, which returns true. serviceAvailable is true when at least one of the three flags
 * is set.
 */
package kr.co.callalin.npaccount.lorralor

import kr.co.callalin.npaccount.services.NXPService

class MTKUsage {
    val useStreaming: Boolean
    val useSurvey: Boolean
    val useScreenshot: Boolean

    private fun isRTCEnabled(): Boolean {
        // RTC is always treated as available
        return true
    }

    init {
        val lorralorUsage = NXPService.getInstance().lorralorUsage

        useStreaming = lorralorUsage.canStreaming() && isRTCEnabled()
        useSurvey = lorralorUsage.canSurvey()
        useScreenshot = lorralorUsage.canScreenshot()
    }

    fun serviceAvailable(): Boolean {
        return useStreaming || useSurvey || useScreenshot
    }
}
