/*
 * Implements every recording action as an empty body; fetchAsync never calls onRecordingFinished,
 * so callers waiting on it get no result.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmJob

@Suppress("unused")
internal class NoOpRecordingListener : ModelActions {
    override fun start(job: KmmJob) {
        // No-op
    }

    override fun stop(job: KmmJob) {
        // No-op
    }

    override fun reset(job: KmmJob) {
        // No-op
    }

    override fun fetchAsync(
        job: KmmJob,
        onRecordingFinished: (String) -> Unit
    ) {
        // no-op
    }
}
