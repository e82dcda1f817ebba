/*
 * Builds internal stage logs from a stage code and an optional info map, and stores them through
 * the log repository; nothing happens unless isInternalStageOn is set. Until NPALogInfo reports
 * that the game screen was entered, new logs are only held in an in-memory queue. After that, each
 * call launches an IO coroutine that drains the queue in arrival order and then stores the new
 * log. Every stored log bumps the total input count, and each successful insert wakes the log
 * sender. Adding and draining both lock the queue, so the two paths never interleave.
 */
package com.callalin.datasdk.internal

import com.callalin.datasdk.core.NPALogInfo
import com.callalin.datasdk.core.NPALogManager
import com.callalin.datasdk.feature.sendresult.NPALogProcessingResult
import com.callalin.datasdk.log.NXPInternalStageLog
import com.callalin.datasdk.log.NXPLog
import com.callalin.datasdk.storage.NPALogRepositoryImpl
import com.callalin.datasdk.util.NXDLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The object that handles the queuing of internal stage logs.
 */
internal object NXPInternalStageManager {
    /**
     * Log codes for internal stages.
     */
    const val INTERNAL_STAGE_CODE_ENTER_GAME_SCREEN = 3000
    const val INTERNAL_STAGE_CODE_LOGIN_FIRST = 3001
    /**
     * Codes 1000–1004 name initialization and database steps, 2000–2002 sync and first send, and
     * 3000–3001 game screen and first login. Each code has a matching comment constant and a
     * branch in getPredefinedComment.
     */
    const val INTERNAL_STAGE_CODE_INITIALIZE = 1000
    const val INTERNAL_STAGE_CODE_INITIALIZE_SYSTEM_INFO = 1001
    const val INTERNAL_STAGE_CODE_OPEN_DATABASE = 1002
    const val INTERNAL_STAGE_CODE_UPGRADE_DATABASE = 1003
    const val INTERNAL_STAGE_CODE_ENQUEUE_FIRST_LOG = 1004
    const val INTERNAL_STAGE_CODE_TIME_SYNC = 2000
    const val INTERNAL_STAGE_CODE_GEOIP_SYNC = 2001
    const val INTERNAL_STAGE_CODE_SEND_FIRST_LOG = 2002

    /**
     * Comments corresponding to log codes for internal stages.
     */
    const val INTERNAL_STAGE_COMMENT_ENTER_GAME_SCREEN = "It has been entered for the first time."
    const val INTERNAL_STAGE_COMMENT_LOGIN_FIRST = "It has been logged in for the first time."
    const val INTERNAL_STAGE_COMMENT_INITIALIZE = "Initialization has been started."
    const val INTERNAL_STAGE_COMMENT_INITIALIZE_SYSTEM_INFO = "System information has been initialized."
    const val INTERNAL_STAGE_COMMENT_OPEN_DATABASE = "Database has been opened."
    const val INTERNAL_STAGE_COMMENT_UPGRADE_DATABASE = "Database has been upgraded."
    const val INTERNAL_STAGE_COMMENT_ENQUEUE_FIRST_LOG = "NXLog enqueued for the first time."
    const val INTERNAL_STAGE_COMMENT_TIME_SYNC = "Time sync has been completed."
    const val INTERNAL_STAGE_COMMENT_GEOIP_SYNC = "Geoip sync has been completed."
    const val INTERNAL_STAGE_COMMENT_SEND_FIRST_LOG = "NXLog sent for the first time."

    /**
     * Internal stage log queue.
     */
    private val internalLogQueue = ArrayDeque<NXPLog>()

    /**
     * Meta key as a switch for the internal stage log.
     */
    const val META_KEY_INTERNAL_STAGE_ON = "com.callalin.platform.AnalyticsInternalStageOn"
    /**
     * Starts false, so every enqueue call is rejected until something sets it to true.
     */
    var isInternalStageOn = false

    /**
     * This function creates an internal stage log and enqueues it to the DB,
     * or holds it in memory until the game screen has been entered.
     */
    @JvmOverloads
    fun enqueueInternalStage(
        stageCode: Int,
        info: Map<String, Any>? = null,
    ) {
        // When off, the log is discarded, not deferred, so turning the switch on later does not
        // recover it.
        if (!isInternalStageOn) {
            NXDLogger.e("Internal Stage Log OFF.")
            return
        }

        // An unrecognized code still produces a log, just with an empty comment.
        val comment = getPredefinedComment(stageCode)
        val internalStageLog = createLogBody(stageCode, comment, info)

        // Queued logs have not had createLog called yet; that step is deferred until they are
        // drained.
        if (!NPALogInfo.getInstance().isEnterGameScreen) {
            // Enqueue the internal stage log.
            synchronized(internalLogQueue) {
                internalLogQueue.add(internalStageLog)
            }
            NXDLogger.d("Queueing Internal Stability Log. Stage Code : $stageCode, Comment : $comment")
            return
        }

        // A new scope is created per call and never awaited, so the caller returns before the
        // insert. The lock is held across database inserts, so concurrent callers wait for the
        // whole drain.
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(internalLogQueue) {
                // Example: if A and B were queued before the game screen and C arrives afterwards,
                // they are stored in the order A, B, C.
                while (internalLogQueue.isNotEmpty()) {
                    val log = internalLogQueue.removeFirst()
                    log.createLog()
                    enqueueCoreLog(log)
                }

                // Create and enqueue an internal stage log.
                internalStageLog.createLog()
                enqueueCoreLog(internalStageLog)
            }
        }

    }

    /**
     * Info values are cast directly, so a wrong type throws ClassCastException (for example, a
     * Long under requestCount). Missing keys leave the fields at their defaults, and other keys
     * are ignored.
     */
    private fun createLogBody(stageCode: Int, comment: String, info: Map<String, Any>?): NXPInternalStageLog {
        val internalStageLog = NXPInternalStageLog().apply {
            this.stageCode = stageCode
            this.comment = comment
            info?.let {
                info["requestCount"]?.let { value -> this.requestCount = value as Int }
                info["requestTime"]?.let { value -> this.requestTime = value as String }
                info["elapsedTime"]?.let { value -> this.elapsedTime = value as String }
                info["errorCode"]?.let { value -> this.errorCode = value as Int }
                info["error"]?.let { value -> this.error = value as String }
            }
            // This has no arguments, so it resolves to the log's own method through the apply
            // receiver, not to this function.
            createLogBody()
        }

        return internalStageLog
    }

    private fun enqueueCoreLog(log: NXPLog) {
        NPALogProcessingResult.getInstance().addTotalInputLogCount()
        // The log key is read at insert time, so drained logs take the current key, not the key
        // that was current when they were queued.
        val result = NPALogRepositoryImpl.getInstance().insertLog(NPALogInfo.getInstance().currentLogKey, log)
        // A failed insert is not retried. The input count was already incremented, and only the
        // debug line records the failure.
        if (result) {
            NPALogManager.getInstance().notifyLogSender()
        }

        NXDLogger.d("Enqueue Internal Stability Log. Success : $result, Comment : ${log.logBody["comment"]}")
    }

    /**
     * Any code without a branch gets an empty comment.
     */
    private fun getPredefinedComment(stageCode: Int): String {
        return when (stageCode) {
            INTERNAL_STAGE_CODE_ENTER_GAME_SCREEN -> {
                INTERNAL_STAGE_COMMENT_ENTER_GAME_SCREEN
            }
            INTERNAL_STAGE_CODE_LOGIN_FIRST -> {
                INTERNAL_STAGE_COMMENT_LOGIN_FIRST
            }
            INTERNAL_STAGE_CODE_INITIALIZE -> {
                INTERNAL_STAGE_COMMENT_INITIALIZE
            }
            INTERNAL_STAGE_CODE_INITIALIZE_SYSTEM_INFO -> {
                INTERNAL_STAGE_COMMENT_INITIALIZE_SYSTEM_INFO
            }
            INTERNAL_STAGE_CODE_OPEN_DATABASE -> {
                INTERNAL_STAGE_COMMENT_OPEN_DATABASE
            }
            INTERNAL_STAGE_CODE_UPGRADE_DATABASE -> {
                INTERNAL_STAGE_COMMENT_UPGRADE_DATABASE
            }
            INTERNAL_STAGE_CODE_ENQUEUE_FIRST_LOG -> {
                INTERNAL_STAGE_COMMENT_ENQUEUE_FIRST_LOG
            }
            INTERNAL_STAGE_CODE_TIME_SYNC -> {
                INTERNAL_STAGE_COMMENT_TIME_SYNC
            }
            INTERNAL_STAGE_CODE_GEOIP_SYNC -> {
                INTERNAL_STAGE_COMMENT_GEOIP_SYNC
            }
            INTERNAL_STAGE_CODE_SEND_FIRST_LOG -> {
                INTERNAL_STAGE_COMMENT_SEND_FIRST_LOG
            }
            else -> {
                ""
            }
        }
    }
}
