/*
 * Callers post an NXPLog with a message code through onHandledLog; handleLog dispatches on the
 * code, changes the shared state in NPALogInfo, NPAInfoUser or NPALogManager, and reports through
 * NXDCallbackManager. A log is built, stored, delivered and then the sender is nudged, always in
 * that order. The handler exists only after onLooperPrepared, so startAndWait must run before
 * onHandledLog.
 */
package com.callalin.datasdk.core

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.callalin.datasdk.feature.infouser.NPAInfoUser
import com.callalin.datasdk.feature.sendresult.NPALogProcessingResult
import com.callalin.datasdk.log.NXPInitializeLog
import com.callalin.datasdk.log.NXPLog
import com.callalin.datasdk.storage.NPALogRepositoryImpl
import com.callalin.datasdk.util.NXDErrorUtil
import com.callalin.datasdk.util.NXDLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The DataSDK's message thread: every log and setting change is handled here one at a time, in
 * the order it was handed over. The message code says what to do:
 * 0/1 initialize (1 with a custom config), 6 game state body field, 7 store and send a log,
 * 10 assign user info, 11 clear user info, 12 new send period, 13 set and 14 remove an extra
 * common field.
 */
class NPAMsgHandlerThread private constructor() : HandlerThread("NXDAnalyticsMsgHandler") {
    private lateinit var handler: Handler
    /**
     * Released once the handler exists; startAndWait waits on it.
     */
    private val started = CountDownLatch(1)

    override fun onLooperPrepared() {
        handler = Handler(looper) { message ->
            handleLog(message.what, message.obj as NXPLog)
            true
        }
        started.countDown()
    }

    /**
     * Starts the thread and returns once it takes messages.
     */
    fun startAndWait() {
        // start() is called only from the NEW state, so repeated calls are harmless; the wait is
        // capped at five seconds.
        if (state == State.NEW) start()
        started.await(5, TimeUnit.SECONDS)
    }

    fun onHandledLog(code: Int, log: NXPLog) {
        handler.sendMessage(Message.obtain(handler, code, log))
    }

    private fun handleLog(code: Int, log: NXPLog) {
        try {
            when (code) {
                0, 1 -> handleInitialize(log)
                6 -> {
                    // Null keys and values are skipped because the target map is a
                    // ConcurrentHashMap.
                    log.logBody.forEach { (key, value) -> if (key != null && value != null) NPALogInfo.getInstance().putCommonBodyInfo(key, value) }
                    NXDCallbackManager.callbackHandler(log.callback, NXDErrorUtil.SUCCESS)
                }
                7 -> enqueueLog(log)
                10 -> {
                    log.logBody.forEach { (key, value) -> if (key != null && value != null) NPAInfoUser.getInstance().putInfoUser(key, value) }
                    NXDCallbackManager.callbackHandler(log.callback, NXDErrorUtil.SUCCESS)
                }
                11 -> {
                    NPAInfoUser.getInstance().clearInfoUser()
                    NXDCallbackManager.callbackHandler(log.callback, NXDErrorUtil.SUCCESS)
                }
                12 -> {
                    // These casts match the period and timeunit entries that getLogSendInfo puts
                    // in the body; this code sends no callback.
                    val period = log.logBody["period"] as Long
                    val timeUnit = log.logBody["timeunit"] as TimeUnit
                    NPALogManager.getInstance().restartLogSender(period, timeUnit)
                }
                13 -> {
                    log.logBody.forEach { (key, value) -> if (key != null && value != null) NPALogInfo.getInstance().putExtraCommonField(key, value) }
                    NXDCallbackManager.callbackHandler(log.callback, NXDErrorUtil.SUCCESS)
                }
                14 -> {
                    // Only the keys matter here, since a removal log carries null values.
                    log.logBody.keys.forEach { key -> if (key != null) NPALogInfo.getInstance().removeExtraCommonField(key) }
                    NXDCallbackManager.callbackHandler(log.callback, NXDErrorUtil.SUCCESS)
                }
                else -> NXDCallbackManager.callbackHandler(log.callback, NXDErrorUtil.UNKNOWN_ERROR)
            }
        } catch (e: Exception) {
            NXDLogger.e("handleLog($code) failed: $e")
            NXDCallbackManager.callbackHandler(log.callback, NXDErrorUtil.UNKNOWN_ERROR)
        }
    }

    private fun handleInitialize(log: NXPLog) {
        val config = (log as? NXPInitializeLog)?.getCustomConfig()
        // Only a literal true turns offline mode on; a missing config or any other value leaves it
        // off.
        NPALogManager.getInstance().offlineMode = config?.get("offlineMode") == true
        log.createLogBody()
        val result = storeLog(log)
        // Sending starts after the initialize log is stored, with the countryname game client
        // field when it is a String.
        NPALogManager.getInstance().start(NPALogInfo.getInstance().getGameClientInfo()?.get("countryname") as? String)
        NXDCallbackManager.callbackHandler(log.callback, result)
    }

    private fun enqueueLog(log: NXPLog) {
        // Input errors found when the log was built are reported as they are, and nothing is
        // stored.
        if (log.toyErrorCode != NXDErrorUtil.SUCCESS) {
            NXDCallbackManager.callbackHandler(log.callback, log.toyErrorCode)
            return
        }
        log.createLogBody()
        val result = storeLog(log)
        NXDCallbackManager.callbackHandler(log.callback, result)
    }

    /**
     * Builds the log, stores it and hands it on; the result tells the caller what happened.
     */
    private fun storeLog(log: NXPLog): NXDErrorUtil {
        // When createLog fails, the log is not counted as input.
        if (!log.createLog()) return NXDErrorUtil.NXLOG_INVALID_PARAMETER
        NPALogProcessingResult.getInstance().addTotalInputLogCount()
        val stored = NPALogRepositoryImpl.getInstance().insertLog(NPALogInfo.getInstance().currentLogKey, log)
        if (!stored) {
            // A failed insert is counted both as input and as dropped.
            NPALogProcessingResult.getInstance().addDroppedLogCount()
            return NXDErrorUtil.NXLOG_DB_ENQUEUE_FAILED
        }
        // Delivery and the nudge to the sender happen only after the insert succeeds.
        NPALogManager.getInstance().deliver(log)
        NPALogManager.getInstance().notifyLogSender()
        return NXDErrorUtil.SUCCESS
    }

    companion object {
        private val sharedInstance by lazy { NPAMsgHandlerThread() }

        fun getInstance(): NPAMsgHandlerThread = sharedInstance
    }
}
