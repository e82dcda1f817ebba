/*
 * Draws a circular swipe control into an offscreen ARGB bitmap that onDraw copies to the screen,
 * and turns drags that start inside the circle into direction callbacks and a completion callback.
 * While idle, a repeating ripple grows from the centre to outerRadius and fades. A press inside
 * the circle pauses the ripple and starts a drag in which innerRadius follows the finger's
 * distance from the centre. Releasing near the rim completes the control and notifies the
 * listener, and releasing earlier animates innerRadius back to zero. The flags isDragging,
 * isShrinking and isCompleted decide what onDraw paints.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View


import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class CircularSwipeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * A fixed pixel radius with no setter; it sets the ripple's final size, the touch target, the
     * completion threshold and the alpha ratios.
     */
    private var outerRadius = 220f
    private var innerRadius = 0f
    private var rippleRadius = 0f
    private var isDragging = false
    /**
     * Once set on release, presses are refused and the ripple is not drawn until reset() clears
     * it.
     */
    private var isCompleted = false
    /**
     * Stays true while the shrink animation runs, which keeps the fading inner disc drawn and
     * blocks new presses.
     */
    private var isShrinking = false
    private var onCompleteListener: Function0<Unit>? = null
    /**
     * Receives "up", "down", "left" or "right" on every move event of a drag, so it can fire many
     * times with the same value.
     */
    private var swipeListener: ((String) -> Unit)? = null
    private var rippleAnimator: ValueAnimator? = null

    private var rippleColor = Color.BLUE
    private var backgroundColor = Color.GRAY
    private var innerColor = Color.BLUE
    private var outerColor = Color.TRANSPARENT

    private var centerX = 0f
    private var centerY = 0f

    private val outerPaint = Paint().apply {
        isAntiAlias = true
        color = outerColor
        style = Paint.Style.FILL
    }

    private val ripplePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = rippleColor
    }

    private val clearPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = Color.argb(0, 128, 128, 128) // Fully transparent gray
        style = Paint.Style.FILL
    }

    private val innerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = innerColor
    }

    /**
     * The offscreen buffer matches the view size. Every shape is drawn through bitmapCanvas, so
     * when there is no bitmap, onDraw paints nothing.
     */
    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The ripple starts at construction, before the view is attached or sized.
        startRippleAnimation()
    }

    /**
     * A string that cannot be parsed falls back to gray instead of throwing.
     */
    fun setBackgroundColor(colorHex: String) {
        try {
            backgroundColor = Color.parseColor(colorHex)
            invalidate()
        } catch (e: IllegalArgumentException) {
            backgroundColor = Color.GRAY
            invalidate()
        }
    }

    /**
     * Stores the color for the circle instead of calling super, so the View's own background is
     * left unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }

    fun setInnerColor(colorHex: String) {
        try {
            innerColor = Color.parseColor(colorHex)
            innerPaint.color = innerColor
            invalidate()
        } catch (e: IllegalArgumentException) {
            innerColor = Color.BLUE
            innerPaint.color = innerColor
            invalidate()
        }
    }

    fun setInnerColor(color: Int) {
        innerColor = color
        innerPaint.color = innerColor
        invalidate()
    }

    fun setOuterColor(colorHex: String) {
        try {
            outerColor = Color.parseColor(colorHex)
            outerPaint.color = outerColor
            invalidate()
        } catch (e: IllegalArgumentException) {
            outerColor = Color.TRANSPARENT
            outerPaint.color = outerColor
            invalidate()
        }
    }

    fun setOuterColor(color: Int) {
        outerColor = color
        outerPaint.color = outerColor
        invalidate()
    }

    fun setRippleColor(colorHex: String) {
        try {
            rippleColor = Color.parseColor(colorHex)
            ripplePaint.color = rippleColor
            invalidate()
        } catch (e: IllegalArgumentException) {
            rippleColor = Color.BLUE
            ripplePaint.color = rippleColor
            invalidate()
        }
    }

    fun setRippleColor(color: Int) {
        rippleColor = color
        ripplePaint.color = rippleColor
        invalidate()
    }

    fun getBackgroundColor(): Int = backgroundColor
    fun getInnerColor(): Int = innerColor
    fun getOuterColor(): Int = outerColor
    fun getRippleColor(): Int = rippleColor

    private fun animateInnerRadiusToZero() {
        // Starts from the current innerRadius, so a release at radius 150 shrinks from 150 to 0
        // over 300 ms.
        val animator = ValueAnimator.ofFloat(innerRadius, 0f).apply {
            duration = 300 // Animation duration in milliseconds
            addUpdateListener {
                innerRadius = it.animatedValue as Float
                isShrinking = true
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isShrinking = false
                    innerRadius = 0f
                    invalidate()
                }
            })
        }
        animator.start()
    }

    private fun startRippleAnimation() {
        // Grows from 0 to outerRadius every 2000 ms and restarts from 0 without end; each frame
        // triggers a redraw.
        rippleAnimator = ValueAnimator.ofFloat(0f, outerRadius).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                rippleRadius = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Stops the ripple and frees the buffer; nothing is drawn until onAttachedToWindow or
     * onSizeChanged creates a new bitmap.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rippleAnimator?.cancel()
        bitmap?.recycle()
        bitmap = null
        bitmapCanvas = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Creates a buffer only when none exists and the view already has a size; otherwise
        // onSizeChanged supplies one.
        if (bitmap == null && width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmapCanvas = Canvas(bitmap!!)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Clear the bitmap before drawing on it
        bitmapCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Draw the background circle on the bitmap
        val backgroundAlpha = if (isDragging || isShrinking || isCompleted) {
            ((255 * (innerRadius / outerRadius)).toInt().coerceIn(0, 255))
        } else {
            0
        }
        backgroundPaint.color = Color.argb(
            backgroundAlpha,
            Color.red(backgroundColor),
            Color.green(backgroundColor),
            Color.blue(backgroundColor)
        )
        bitmapCanvas?.drawCircle(centerX, centerY, outerRadius, backgroundPaint)

        if (!isCompleted) {
            // Draw the outer circle on the bitmap
            outerPaint.color = outerColor
            // Setting alpha 0 after the color makes this circle fully transparent, whatever
            // outerColor is.
            outerPaint.alpha = 0
            bitmapCanvas?.drawCircle(centerX, centerY, outerRadius, outerPaint)

            if (!isDragging && !isShrinking) {
                // Draw the ripple animation on the bitmap
                val alpha = (255 * (1 - rippleRadius / outerRadius)).toInt().coerceIn(0, 255)
                ripplePaint.color = Color.argb(
                    alpha,
                    Color.red(rippleColor),
                    Color.green(rippleColor),
                    Color.blue(rippleColor)
                )
                bitmapCanvas?.drawCircle(centerX, centerY, rippleRadius, ripplePaint)
            }
        }

        // Draw the inner circle on the bitmap
        if (isDragging || isShrinking || isCompleted) {
            val innerAlpha = ((255 * (innerRadius / outerRadius)).toInt().coerceIn(0, 255))
            innerPaint.color = Color.argb(
                innerAlpha,
                Color.red(innerColor),
                Color.green(innerColor),
                Color.blue(innerColor)
            )
            bitmapCanvas?.drawCircle(centerX, centerY, innerRadius, innerPaint)
            // The CLEAR pass erases every buffer pixel within innerRadius, including the fill just
            // drawn and the background shade beneath it. This leaves a transparent disc inside a
            // shaded ring.
            bitmapCanvas?.drawCircle(centerX, centerY, innerRadius, clearPaint)
        }

        // Draw the bitmap on the canvas
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The centre is recomputed from the new size, and the buffer is replaced so it always
        // matches w × h.
        centerX = w / 2f
        centerY = h / 2f
        bitmap?.recycle()
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmapCanvas = Canvas(bitmap!!)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!isCompleted && !isShrinking) {
                    // A drag starts only for presses within outerRadius of the centre; presses
                    // while completed or shrinking are refused.
                    val distance = sqrt(((x - centerX).pow(2) + (y - centerY).pow(2)))
                    if (distance <= outerRadius) {
                        isDragging = true
                        innerRadius = 0f
                        rippleAnimator?.pause() // Stop the ripple animation
                        invalidate()
                        return true
                    }
                }
                // Touches outside the circle are not handled
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // innerRadius tracks the finger's distance, so it can exceed outerRadius if
                    // the drag leaves the circle.
                    innerRadius = sqrt(((x - centerX).pow(2) + (y - centerY).pow(2)))
                    // The angle is in degrees with y growing downward, so a finger straight below
                    // the centre gives 90 and maps to "down".
                    val angle = atan2((y - centerY).toDouble(), (x - centerX).toDouble()) * 180 / PI
                    val direction = when {
                        // The ranges overlap at ±45 and ±135, and the first match wins: exactly 45
                        // gives "down" and -45 gives "up", while 180 or -180 falls to "left".
                        angle in 45.0..135.0 -> "down"
                        angle in -135.0..-45.0 -> "up"
                        angle in -45.0..45.0 -> "right"
                        else -> "left"
                    }
                    swipeListener?.invoke(direction)
                    invalidate()
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    isDragging = false
                    rippleAnimator?.resume() // Resume the ripple animation

                    // With outerRadius 220, a release at distance 215 or more completes the
                    // control; at 214 it shrinks back instead.
                    if (innerRadius >= outerRadius - 5) {
                        isCompleted = true
                        onCompleteListener?.invoke()
                        invalidate()
                    } else {
                        animateInnerRadiusToZero()
                    }
                    performClick()
                }
            }
        }
        // Moves without a drag, and releases after a drag, fall through to the default handling.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Clears completion, shrink state and the inner radius, so the next press can start a drag and
     * the idle ripple is drawn again.
     */
    fun reset() {
        isCompleted = false
        isShrinking = false
        innerRadius = 0f
        invalidate()
    }

    fun setOnCompleteListener(listener: Function0<Unit>) {
        onCompleteListener = listener
    }

    fun setOnSwipeListener(listener: (String) -> Unit) {
        swipeListener = listener
    }
}
