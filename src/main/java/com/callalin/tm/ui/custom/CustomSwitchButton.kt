/*
 * Draws a pill-shaped on/off switch straight onto the canvas. The only state shared between
 * drawing and state changes is thumbPosition, a fraction from 0 (off) to 1 (on). setChecked snaps
 * it to the end value, and a click runs CompoundButton's own handling before animating it toward
 * the end that matches isChecked. onDraw reads it on every frame to place the thumb.
 */
package com.callalin.tm.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton

class CustomSwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private var thumbRadius: Float = 30f
    private var trackHeight: Float = 50f
    private var trackWidth: Float = 200f
    /**
     * This is a fraction of travel along the track, not pixels; onDraw maps it to an x coordinate.
     */
    private var thumbPosition: Float = 0f
    private var thumbColorOn: Int = Color.GREEN
    private var thumbColorOff: Int = Color.GRAY
    private var trackColorOn: Int = Color.GREEN
    private var trackColorOff: Int = Color.DKGRAY

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Marks the view as clickable so that taps reach performClick and the toggle runs.
        isClickable = true
    }

    private fun animateThumb() {
        val animator = ValueAnimator.ofFloat(thumbPosition, if (isChecked) 1f else 0f)
        animator.duration = 300
        animator.addUpdateListener {
            thumbPosition = it.animatedValue as Float
            invalidate()
        }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw track
        paint.color = if (isChecked) trackColorOn else trackColorOff
        val trackRect = RectF(
            0f, height / 2f - trackHeight / 2,
            trackWidth, height / 2f + trackHeight / 2
        )
        // A corner radius of half the track height turns both ends into semicircles.
        canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, paint)

        // Draw thumb
        val thumbX = thumbPosition * (trackWidth - 2 * thumbRadius) + thumbRadius
        paint.color = if (isChecked) thumbColorOn else thumbColorOff
        canvas.drawCircle(thumbX, height / 2f, thumbRadius, paint)
    }

    override fun performClick(): Boolean {
        // CompoundButton.performClick toggles isChecked, so animateThumb reads the new state.
        val handled = super.performClick()
        animateThumb()
        return handled
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        thumbPosition = if (checked) 1f else 0f
        invalidate()
    }
}
