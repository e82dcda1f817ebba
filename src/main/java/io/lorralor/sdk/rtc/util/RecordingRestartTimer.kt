/*
 * Keeps at most one pending restart per publisher handle in a shared map. start replaces any
 * earlier timer for that handle, and after the interval the lambda runs once on the Timer's
 * background thread.
 */
package io.lorralor.sdk.rtc.util

import io.lorralor.sdk.rtc.PluginHandle
import java.util.Timer
import java.util.TimerTask

object RecordingRestartTimer {

    private const val RESTART_INTERVAL_MS = 7_200_000L // 2 hours

    private val activeTimers: MutableMap<PluginHandle, Timer> = linkedMapOf()

    @JvmStatic
    fun start(publisher: PluginHandle, restartRecording: () -> Unit) {
        // Cancelling the old timer first means a repeated start postpones the restart rather than
        // adding a second one.
        stop(publisher)
        activeTimers[publisher] = startTimer(restartRecording)
    }

    @JvmStatic
    fun stop(publisher: PluginHandle) {
        activeTimers[publisher]?.cancel()
        activeTimers.remove(publisher)
    }

    private fun startTimer(restartRecording: () -> Unit): Timer {
        return Timer().apply {
            schedule(RestartTimerTask(restartRecording), RESTART_INTERVAL_MS)
        }
    }

    private class RestartTimerTask(
        private val restartRecording: () -> Unit
    ) : TimerTask() {
        override fun run() {
            restartRecording()
        }
    }
}
