/*
 * Single-method callback that takes a finished request's result; as a fun interface it accepts a
 * Kotlin lambda.
 */
package com.callalin.core.requestpostman.interfaces

import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Receives the result of a request posted with NXToyRequestPostman.postRequest.
 */
fun interface NXToyRequestListener {
    fun onComplete(result: NXToyResult)
}
