/*
 * Callback notified with the new primary platform type, passed as a String.
 */
package com.callalin.platform.ui.auth.ial.interfaces

@Suppress("Unused")
interface NUIPrimaryPlatformChangeObserver {
    fun onChanged(primaryPlatformType: String)
}
