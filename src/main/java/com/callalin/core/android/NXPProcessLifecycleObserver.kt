/*
 * A callback pair for process foreground and background changes; an implementer may override
 * either one on its own.
 */
package com.callalin.core.android

/**
 * Told when the application process comes to the foreground (onResume) or goes to the background
 * (onPause). Both do nothing by default.
 */
interface NXPProcessLifecycleObserver {
    fun onResume() {}

    fun onPause() {}
}
