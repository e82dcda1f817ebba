/*
 * Thin wrappers over View.animate() that set target values and a duration. Also includes an
 * extension that adds up the frame durations of an AnimationDrawable.
 */
package com.callalin.tm.util

import android.graphics.drawable.AnimationDrawable
import android.view.View

object AnimationUtil {
    /**
     * @param alpha 마지막 상태의 알파값
     */
    fun alphaAnimation(view: View, alpha: Float, duration: Long, endAction: Runnable? = null) {
        // The end action passed to withEndAction runs only if the animation ends normally, not if
        // it is cancelled.
        view.animate()
            .alpha(alpha)
            .setDuration(duration)
            .withEndAction { endAction?.run() }
            .start()
    }

    fun moveAndFadeAnimation(
        view: View,
        x: Float,
        alpha: Float,
        duration: Long,
        endAction: Runnable? = null,
    ) {
        view.animate()
            .translationX(x)
            .alpha(alpha)
            .setDuration(duration)
            .withEndAction { endAction?.run() }
            .start()
    }

    fun moveXAnimation(view: View, x: Float, duration: Long) {
        view.animate()
            .translationX(x)
            .setDuration(duration)
            .start()
    }

    /**
     * Three frames of 100 ms give 300.
     */
    fun AnimationDrawable.getTotalDuration(): Long {
        var totalDuration = 0L
        for (i in 0 until numberOfFrames) {
            totalDuration += getDuration(i)
        }
        return totalDuration
    }
}
