/*
 * Pairs a filter with an action so that a log passing the filter yields a job. The one-time flag
 * defaults to SurveyModelUtils.isSurveyChannel applied to the action type.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmCommand(
        val commandID: String,
        private val filter: KmmCommandFilterRes,
        private val action: KmmCommandAction,
        private val isOneTimeTrigger: Boolean = SurveyModelUtils.isSurveyChannel(action.type)
) {
    val actionType get() = action.type
    private fun passesFilter(nxLog: KmmLogModel): Boolean {
        return filter.matchesLog(nxLog)
    }

    /**
     * Returns null when the filter rejects the log; otherwise the job copies this command's ID,
     * flag and action.
     */
    fun toTriggeredCommand(nxLog: KmmLogModel): KmmJob? {
        return if (passesFilter(nxLog))
            KmmJob(commandID, isOneTimeTrigger, action) else null
    }

    fun passesFilterRaw(nxLog: String): Boolean {
        return filter.matchesText(nxLog)
    }

    companion object
}
