/*
 * Packages a failed call's split message and exception into a no-argument function that resumes
 * the continuation with a Throwable.
 */
package io.lorralor.sharedmodule.manager

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class VariantResumeWithError(
    private val parts: Array<String>?,
    private val scope: CoroutineScope,
    private val continuation: Continuation<Any?>,
    private val e: Throwable,
) : () -> Unit {
    override fun invoke() {
        val error = parts?.let {
            // The server text is used only when the second part exceeds five characters. The raw
            // message comes next, and then "Unknown Error".
            if (it.size > 1 && it[1].length > 5) Throwable(it[1].drop(3))
            else null
        }
        if (error != null) {
            continuation.resumeWith(Result.failure(error))
        } else if (e.message != null) {
            continuation.resumeWith(Result.failure(Throwable(e.message!!)))
        } else {
            continuation.resumeWith(Result.failure(Throwable("Unknown Error")))
        }
    }
}
