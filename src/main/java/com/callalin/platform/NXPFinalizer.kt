/*
 * Single-method interface, so any Kotlin or Java lambda converts to an NXPFinalizer.
 */
package com.callalin.platform

/**
 * Undoes what an SDK singleton set up (observers, callbacks, its cached instance) when the SDK is
 * torn down. Each holder keeps one, built from the block that resets it.
 */
fun interface NXPFinalizer {
    fun onFinalize()
}
