/*
 * When invoked, resumes the held continuation successfully with the stored value, which may be
 * null.
 */
package io.lorralor.sharedmodule.manager

import kotlin.coroutines.Continuation

class ResumeWithSuccessAlt(
    private val continuation: Continuation<Any?>,
    private val value: Any?
): () -> Unit {

    override fun invoke() {
        continuation.resumeWith(Result.success(value))
    }
}
