/*
 * Declares the one callback through which SDK calls deliver their NXToyResult.
 */
package kr.co.callalin.toy.listener

import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Callback that receives the result of an SDK call. Declared as a fun interface, so Kotlin callers
 * can pass a lambda.
 */
fun interface NPListener {
    fun onResult(result: NXToyResult)
}
