/*
 * Keeps one process-wide offset between server and device clocks, and getCurrentTimestamp adds it
 * to the device time. Until syncServerTime runs, the offset is 0 and timestamps are plain device
 * time.
 */
package com.callalin.datasdk.core

/**
 * The log clock: device time corrected by the offset to the server's time, once that is known.
 */
internal class NPATimeManager private constructor() {
    @Volatile
    private var serverTimeOffset: Long = 0L

    @Volatile
    private var timeSynced: Boolean = false

    /**
     * Epoch milliseconds by the corrected clock.
     */
    fun getCurrentTimestamp(): Long = System.currentTimeMillis() + serverTimeOffset

    /**
     * Records the server's time; later timestamps follow it.
     */
    fun syncServerTime(serverTimeMillis: Long) {
        // For example, a server time of 10_000 and a device time of 9_000 give an offset of 1_000,
        // so a later device reading of 9_500 reports 10_500. The offset is written before the
        // flag, so a thread that sees timeSynced true also sees the new offset.
        serverTimeOffset = serverTimeMillis - System.currentTimeMillis()
        timeSynced = true
    }

    fun isTimeSynced(): Boolean = timeSynced

    fun getServerTimeOffset(): Long = serverTimeOffset

    companion object {
        private val sharedInstance by lazy { NPATimeManager() }

        fun getInstance(): NPATimeManager = sharedInstance
    }
}
