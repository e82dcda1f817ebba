/*
 * Detects a triple tap: taps at most one second apart raise a process-wide counter, the third runs
 * onAction and resets it, and a slower tap restarts the count at 1.
 */
package com.callalin.tm.util

object TouchUtil {
    private const val TOUCH_TIMEOUT = 1000 // 연속 터치를 허용할 시간 (1초)
    private var touchCount = 0
    private var lastTouchTime: Long = 0

    fun isThreeConsecutiveTaps(onAction: () -> Unit) {
        val currentTime = System.currentTimeMillis()

        if (currentTime - lastTouchTime <= TOUCH_TIMEOUT) {
            touchCount++
        } else {
            touchCount = 1
        }

        lastTouchTime = currentTime

        if (touchCount >= 3) {
            onAction.invoke()
            touchCount = 0
        }
    }
}
