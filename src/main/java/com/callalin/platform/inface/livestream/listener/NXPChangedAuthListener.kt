/*
 * Single-method listener, so a lambda can be passed directly.
 */
package com.callalin.platform.inface.livestream.listener

/**
 * Hears the native livestream module's auth state change: hasAuth is its HasAuth() value.
 */
fun interface NXPChangedAuthListener {
    fun onChanged(hasAuth: Int)
}
