/*
 * Formats log entries and writes them to Android logcat. addLog builds one text line from the test
 * code, message, feature-map JSON and stack trace info, then passes it over a rendezvous channel
 * to the coroutine started in init. That coroutine splits each entry into 2048-character chunks
 * and logs them at the matching priority.
 */
package com.callalin.core_ktx.core.log.logger

import android.util.Log

import com.callalin.core_ktx.core.log.constant.NXPLogLevel
import com.callalin.core_ktx.core.log.model.NXPLogCategory
import com.callalin.core_ktx.core.log.model.NXPStackTraceInfo
import com.callalin.core_ktx.core.log.model.NXPToyLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel

class NXPLogcatLogger : NXPLogger() {
    private val LOG_CHUNK_SIZE = 2048
    private val TOY_LOG_TAG = "[ToyLog]"
    private val CONTINUE_DELIMITER = "!CONTINUE!"
    /**
     * Rendezvous capacity buffers nothing, so each send waits until the consumer coroutine takes
     * the entry.
     */
    private val channel = Channel<NXPToyLog>(Channel.RENDEZVOUS)

    init {
        // Drains queued logs and writes them to logcat in chunks of LOG_CHUNK_SIZE
        CoroutineScope(Dispatchers.Default).launch {
            for (log in channel) {
                val logMessage = log.log
                var startNumberOfStringForNextSubLog = 0
                while (startNumberOfStringForNextSubLog < logMessage.length) {
                    val endNumberOfStringForNextSubLog = startNumberOfStringForNextSubLog + LOG_CHUNK_SIZE
                    // The chunk end is clamped to the message length; a 5000-character message
                    // yields chunks 0–2048, 2048–4096 and 4096–5000.
                    val subLogEndNumberOfString = if (endNumberOfStringForNextSubLog >= logMessage.length) logMessage.length else endNumberOfStringForNextSubLog
                    var logMessageInsideChunk = logMessage.substring(startNumberOfStringForNextSubLog,
                            subLogEndNumberOfString)
                    startNumberOfStringForNextSubLog += LOG_CHUNK_SIZE
                    // Only after the first chunk does start equal LOG_CHUNK_SIZE, so every later
                    // chunk gets the continue-delimiter prefix.
                    if (startNumberOfStringForNextSubLog != LOG_CHUNK_SIZE) {
                        logMessageInsideChunk = CONTINUE_DELIMITER + logMessageInsideChunk
                    }
                    when (log.logLevel) {
                        NXPLogLevel.ERROR -> Log.e(TOY_LOG_TAG, logMessageInsideChunk)
                        NXPLogLevel.INFO -> Log.i(TOY_LOG_TAG, logMessageInsideChunk)
                        NXPLogLevel.DEBUG -> Log.d(TOY_LOG_TAG, logMessageInsideChunk)
                        NXPLogLevel.VERBOSE -> Log.v(TOY_LOG_TAG, logMessageInsideChunk)
                        // DEVELOP is written at debug priority.
                        NXPLogLevel.DEVELOP -> Log.d(TOY_LOG_TAG, logMessageInsideChunk)
                    }
                }
            }
        }
    }

    override fun addLog(
        logLevel: NXPLogLevel,
        category: NXPLogCategory?,
        integrationTestCode: String?,
        message: String?,
        featureMap: Map<Any, Any>?,
        stackTraceInfo: NXPStackTraceInfo
    ) {
        // Null or empty messages are dropped before anything is queued.
        if (message.isNullOrEmpty()) return

        var log = ""

        // An empty test code adds a single space; otherwise the code is wrapped in angle brackets.
        log += if (integrationTestCode?.isEmpty() == true) " " else "<$integrationTestCode> "
        log += "$message "

        featureMap?.let {
            if (it.isNotEmpty()) {
                log += it.toPrettyJsonString()
            }
        }

        log += stackTraceInfo.toString()

        // runBlocking holds the calling thread until the consumer coroutine receives the entry.
        runBlocking {
            channel.send(NXPToyLog(logLevel, log))
        }
    }
}
