package com.callalin.platform.stat

/**
 * Task of restartLogSender.
 */
internal suspend fun restartLogSenderTask() {
    // Passes true, while the send tasks pass false.
    NXPNXLog.restartLogSenderIfNeeded(true)
}
