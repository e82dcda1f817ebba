/*
 * Resumes a suspended coroutine with a failure, taking the message from the second error part,
 * else from the caught error, else a fixed fallback. Each invoke resumes exactly once.
 */
package io.lorralor.sharedmodule.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope

internal class SdkErrorResumeAlt(
    private val errorParts: Array<String>?, 
    private val scope: CoroutineScope,
    private val continuation: Continuation<Any?>,
    private val error: Throwable
) : () -> Unit {
    override fun invoke() {
        var handled = false
        if (errorParts != null && errorParts.size > 1 && errorParts[1].length > 5) {
            // Only a second part longer than five characters is used, and its first three
            // characters are dropped, so "E1:Timeout" becomes "Timeout".
            continuation.resumeWithException(Throwable(errorParts[1].drop(3)))
            handled = true
        }
        if (!handled) {
            // Reached when the parts are null, have fewer than two entries, or hold a second part
            // of five or fewer characters.
            if (error.message != null) {
                continuation.resumeWithException(Throwable(error.message))
                handled = true
            }
            if (!handled) {
                continuation.resumeWithException(Throwable("Unknown Error"))
            }
        }
    }
}
