/*
 * A fun interface, so Kotlin callers may pass a lambda.
 */
package com.callalin.core.util

/**
 * Told when a server's web application firewall turned a request away, with the firewall's error
 * code.
 */
fun interface NXWAFErrorObserver {
    fun onWAFError(wafErrorCode: Int)
}
