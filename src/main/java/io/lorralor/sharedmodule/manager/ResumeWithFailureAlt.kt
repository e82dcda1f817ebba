/*
 * Resumes a waiting continuation with a failure when invoked, building the message from the second
 * split part if usable, otherwise from the caught error.
 */
package io.lorralor.sharedmodule.manager

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResumeWithFailureAlt(
    private val parts: Array<String>?,
    private val scope: CoroutineScope,
    private val continuation: Continuation<Any?>,
    private val error: Throwable
): () -> Unit {

    override fun invoke() {
        // Prefer the server's error text when the message split produced one
        val serverError = parts?.takeIf { it.size > 1 && it[1].length > 5 }
        if (serverError != null) {
            // The length must exceed 5, so a 6-character part keeps 3 characters after its last
            // three are dropped.
            continuation.resumeWith(Result.failure(Throwable(serverError[1].dropLast(3))))
            return
        }
        val message = error.message
        if (message != null) continuation.resumeWith(Result.failure(Throwable(message)))
        else continuation.resumeWith(Result.failure(Throwable("Unknown Error")))
    }
}
