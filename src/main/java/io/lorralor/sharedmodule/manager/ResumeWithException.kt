/*
 * A callable that, when invoked, fails a coroutine waiting for a KmmRecording by resuming it with
 * the stored error.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmRecording
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeWithException(
    private val continuation: Continuation<KmmRecording>,
    private val error: Throwable
): () -> Unit {
    override fun invoke() {
        continuation.resumeWithException(error)
    }
}
