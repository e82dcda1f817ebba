/*
 * Holds three integer flags and turns each into a Boolean check.
 */
package kr.co.callalin.npaccount.auth.result.internal.model

data class NXPLorralorUsage (
    val useStreaming: Int,
    val useSurvey: Int,
    val useScreenshot: Int
){
    /**
     * Only exactly 1 counts as allowed, so 0, 2 or -1 all give false.
     */
    fun canScreenshot(): Boolean {
        return useScreenshot == 1
    }

    fun canStreaming(): Boolean {
        return useStreaming == 1
    }

    fun canSurvey(): Boolean {
        return useSurvey == 1
    }
}
