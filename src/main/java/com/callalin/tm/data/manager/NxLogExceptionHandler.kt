/*
 * Coroutine exception handler that only logs uncaught exceptions through Timber at debug level and
 * does not rethrow them. The caller passes in its context key.
 */
package com.callalin.tm.data.manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class NxLogExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d("NXLog Exception : $exception")
    }
}
