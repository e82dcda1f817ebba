/*
 * Four process-wide counters of log handling, held in AtomicLongs so callers on different threads
 * can add to them without locks. processingResult reads each counter into a map. The four reads
 * are not taken together, so one report can mix counts from before and after a concurrent add.
 */
package com.callalin.datasdk.feature.sendresult

import java.util.concurrent.atomic.AtomicLong

/**
 * Counts of what happened to the logs since the process started.
 */
internal class NPALogProcessingResult private constructor() {
    private val totalInputLogCount = AtomicLong()
    private val sentLogCount = AtomicLong()
    private val failedSendCount = AtomicLong()
    private val droppedLogCount = AtomicLong()

    fun addTotalInputLogCount() {
        totalInputLogCount.incrementAndGet()
    }

    /**
     * Adds a whole batch size at once, unlike the other counters, which add one.
     */
    fun addSentLogCount(count: Int) {
        sentLogCount.addAndGet(count.toLong())
    }

    fun addFailedSendCount() {
        failedSendCount.incrementAndGet()
    }

    fun addDroppedLogCount() {
        droppedLogCount.incrementAndGet()
    }

    val processingResult: Map<String, Any?>
        get() = mapOf(
            "totalInputLogCount" to totalInputLogCount.get(),
            "sentLogCount" to sentLogCount.get(),
            "failedSendCount" to failedSendCount.get(),
            "droppedLogCount" to droppedLogCount.get()
        )

    companion object {
        private val sharedInstance by lazy { NPALogProcessingResult() }

        fun getInstance(): NPALogProcessingResult = sharedInstance
    }
}
