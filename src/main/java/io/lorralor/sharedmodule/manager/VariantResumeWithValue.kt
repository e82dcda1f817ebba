/*
 * Bundles a continuation and a value into a no-argument function that resumes it successfully.
 */
package io.lorralor.sharedmodule.manager

import kotlin.coroutines.Continuation

internal class VariantResumeWithValue(private val continuation: Continuation<Any?>, private val value: Any?) : () -> Unit {
    override fun invoke() {
        continuation.resumeWith(Result.success(value))
    }
}
