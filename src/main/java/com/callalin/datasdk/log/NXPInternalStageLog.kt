/*
 * Builds the body of an internal-stage log from its public fields. The body merges the stage, the
 * previous stage and the comment with optional request, timing and error entries into the
 * inherited log body. Each body records the stage of the body built just before it, so the order
 * of createLogBody calls across all instances sets the reported previous stage.
 */
package com.callalin.datasdk.log

import com.callalin.datasdk.util.NXDLogger

class NXPInternalStageLog @JvmOverloads constructor(
    isExternalLog: Boolean = true,
    logType: String = NXPNXLogType.InternalStage.logType,
    summaryType: Int = 2
) :
    NXPLog(isExternalLog, logType, summaryType) {
    companion object {
        private const val KEY_INTERNAL_STAGE_CODE = "datasdk_stage"
        private const val KEY_INTERNAL_STAGE_PREV_CODE = "datasdk_prevstage"
        private const val KEY_INTERNAL_STAGE_COMMENT = "datasdk_comment"
        private const val KEY_INTERNAL_STAGE_REQUEST_COUNT = "datasdk_requestcount"
        private const val KEY_INTERNAL_STAGE_REQUEST_TIME = "datasdk_requesttime"
        private const val KEY_INTERNAL_STAGE_ELAPSED_TIME = "datasdk_elapsedtime"
        private const val KEY_INTERNAL_STAGE_ERROR_CDOE = "datasdk_errorcode"
        private const val KEY_INTERNAL_STAGE_ERROR = "datasdk_errormessage"

        // Stage code of the previously built stage log, shared by all instances
        private var internalPrevStage = -3
    }

    var stageCode = 0
    var comment = ""
    var requestCount = 0
    var requestTime: String? = null
    var elapsedTime: String? = null
    var errorCode = 0
    var error: String? = null

    override fun createLogBody(): Boolean {
        NXDLogger.i("setLogBody in $logType")
        val logBody: MutableMap<String, Any?> = mutableMapOf<String, Any?>(
            KEY_INTERNAL_STAGE_CODE to stageCode,
            KEY_INTERNAL_STAGE_PREV_CODE to internalPrevStage,
            KEY_INTERNAL_STAGE_COMMENT to comment
        ).apply {
            // A zero count counts as unset and is left out.
            if (requestCount != 0) {
                put(KEY_INTERNAL_STAGE_REQUEST_COUNT, requestCount)
            }
            requestTime?.let { put(KEY_INTERNAL_STAGE_REQUEST_TIME, it) }
            elapsedTime?.let { put(KEY_INTERNAL_STAGE_ELAPSED_TIME, it) }
            // The error code is written only when a message is set, so a non-zero code with a null
            // message is dropped.
            error?.let {
                put(KEY_INTERNAL_STAGE_ERROR_CDOE, errorCode)
                put(KEY_INTERNAL_STAGE_ERROR, it)
            }
        }
        // This is updated after the map is built so the body carries the earlier stage. For
        // example, stages 1 then 2 report prevstage -3 then 1.
        internalPrevStage = stageCode

        // Keys are merged into the existing body, so entries placed there earlier stay unless a
        // key collides.
        this.logBody.putAll(logBody)
        return true
    }
}
