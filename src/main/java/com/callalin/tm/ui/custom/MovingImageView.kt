/*
 * An image view that drifts around inside its parent. Each moving() call animates it one step of
 * direction times speed, and the animation's end action calls moving() again, so the motion keeps
 * looping until the view is detached. The image is mirrored horizontally when the view bounces off
 * the left or right bound.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class MovingImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
    ImageView(context, attrs, defStyleAttr) {

    /**
     * Each instance gets random values. A direction of 0 leaves that axis still, because a bounce
     * only negates the value.
     */
    var directionX = (-10..10).random()
    var directionY = (-10..10).random()
    var speed = (1..5).random()

    init {
        // Starting rightward or with no horizontal motion mirrors the image, which matches the
        // flip applied after bouncing off the left bound.
        if (directionX >= 0) {
            this.scaleX = -1f
        }
    }

    fun moving() {
        if (parent == null) return
        val layout = parent as ViewGroup

        val locX = x
        val locY = y

        // The view may overshoot each edge by 100 px before it reverses. For example, with a
        // parent 1000 px wide and a view 200 px wide, it reverses at x ≤ -100 or at x ≥ 900.
        if (locX <= -100 || locX >= layout.width + 100 - width) {
            directionX *= -1

            if (locX <= -100) {
                this.scaleX = -1f
            } else {
                this.scaleX = 1f
            }
        }

        if (locY <= -100 || locY >= layout.height + 100 - height) {
            directionY *= -1
        }

        val targetX = locX + directionX * speed
        val targetY = locY + directionY * speed

        // Each step lasts 50 ms. With speed 5 and a direction of 10, that is 50 px per step.
        animate().x(targetX).y(targetY).setDuration(50).withEndAction {
            moving()
        }.start()

    }

    override fun onDetachedFromWindow() {
        // Cancelling the running animation stops its end action from scheduling another moving()
        // call.
        animate().cancel()
        super.onDetachedFromWindow()
    }

}
