/*
 * Tracks a test session whose id, start time and end time persist in shared preferences. While a
 * timer runs, it pings the remote service with the session id every minute. startSession and
 * resumeSession start the timer, and stopSession cancels it and sends a final ping. A resumed
 * session keeps its id unless more than ten minutes have passed since its recorded end time.
 */
package io.lorralor.apptest.utility

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmRemoteAppTestNetwork
import io.lorralor.sharedmodule.manager.TestDataManager
import io.lorralor.sharedmodule.utils.KmmCommonUtil
import java.util.Date

object SessionManager {
    private const val PING_TIMER_KEY = "PING_TIMER"
    private const val PING_INTERVAL_MS = 60_000L
    private const val SESSION_TIMEOUT_SEC = 10 * 60L

    /**
     * These defaults are evaluated once, when the object initialises. While no activity is
     * available, reads return them and writes are dropped.
     */
    var sessionId: String by SharedPreferenceManager.getProperty("SESSION_ID", KmmCommonUtil.randomAlphanumeric(12))
        private set
    private var sessionStartTime: Long by SharedPreferenceManager.getProperty("SESSION_START_TIME", currentTimeSeconds())
    private var sessionEndTime: Long by SharedPreferenceManager.getProperty("SESSION_END_TIME", currentTimeSeconds())

    private fun currentTimeSeconds(): Long = Date().time / 1000

    private fun sendPing() {
        if (!TestDataManager.isLoaded) return
        val nowEpoch = currentTimeSeconds()

        // Skips pings within the first minute of a session; for example, stopping 40 seconds after
        // the start sends nothing.
        val recentSession = nowEpoch - sessionStartTime < 60
        if (recentSession) return

        KmmRemoteAppTestNetwork.launchWithSid(sessionId)
    }

    private fun startSendPingTimer() {
        JobManager.runTimer(PING_TIMER_KEY, firstDelay = PING_INTERVAL_MS, interval = PING_INTERVAL_MS) {
            sendPing()
        }
    }

    fun startSession() {
        sessionId = KmmCommonUtil.randomAlphanumeric(12)
        sessionStartTime = currentTimeSeconds()
        sessionEndTime = currentTimeSeconds()
        startSendPingTimer()
    }

    fun isSessionExpired(): Boolean {
        // Example: with an end time of 1000, the session counts as expired at 1601 but not at
        // 1600.
        return currentTimeSeconds() - sessionEndTime > SESSION_TIMEOUT_SEC
    }

    fun stopSession() {
        sessionEndTime = currentTimeSeconds()
        JobManager.cancelJob(PING_TIMER_KEY)
        sendPing()
    }

    fun resumeSession() {
        // The timer restarts before the readiness check, so it runs even when this returns early,
        // which happens only if neither test data nor identity is ready.
        startSendPingTimer()
        if (!TestDataManager.isLoaded && !KmmIdentityManager.isReady()) return

        val now = currentTimeSeconds()
        if (isSessionExpired()) {
            sessionId = KmmCommonUtil.randomAlphanumeric(12)
            sessionStartTime = now
        }
        sessionEndTime = now
    }

    /**
     * Version of the host app the session runs in, as name/code.
     */
    fun currentVersion(): String = Platform.appVersion

    fun refreshSessionEndTime() {
        sessionEndTime = currentTimeSeconds()
    }
}
