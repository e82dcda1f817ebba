/*
 * Resumes only an active CancellableContinuation; any other continuation, or one already completed
 * or cancelled, is skipped.
 */
package com.callalin.core_ktx.core.extensions

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun <T> Continuation<T>.safeResume(value: T) {
    if (this is CancellableContinuation && isActive) {
        resume(value)
    }
}
