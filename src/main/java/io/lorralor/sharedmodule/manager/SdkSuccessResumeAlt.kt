/*
 * Holds a coroutine and a value, and resumes that coroutine normally with the value when invoked.
 */
package io.lorralor.sharedmodule.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SdkSuccessResumeAlt(
    private val continuation: Continuation<Any?>, 
    private val value: Any?
) : () -> Unit {
    override fun invoke() {
        continuation.resume(value)
    }
}
