/*
 * Lets the user place images as stickers on the editor and change each one by touch. addSticker
 * sizes a new ImageView, gives it its own StickerTouchListener and loads the picture into it. The
 * listener keeps per-sticker finger state from one event to the next and turns each move into a
 * TransformInfo of deltas. apply adds those deltas to the view's translation, scale and rotation,
 * so the sticker's layout stays fixed and only its transform changes.
 */
package com.callalin.tm.lib.imageeditor

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.callalin.tm.util.image.ImageManager
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The sticker layer of the background maker: each sticker is an image child that one finger
 * moves and two fingers scale and rotate. The stickers are this view's children, so childCount
 * counts them and removeAllViews clears them.
 */
class ImageEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Side of a new sticker in dp, before any pinch.
         */
        private const val STICKER_SIZE_DP = 120
        /**
         * Bounds of the pinch scale: 0.3 to 5 times the starting size.
         */
        private const val MINIMUM_SCALE = 0.3f
        private const val MAXIMUM_SCALE = 5f
    }

    /**
     * Adds a sticker showing imageUrl at the centre of the editor, on top of the others.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun addSticker(imageUrl: String) {
        // Converts dp to pixels: 120 dp at density 3.0 gives a 360 px square.
        val size = (STICKER_SIZE_DP * resources.displayMetrics.density).toInt()
        val sticker = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = LayoutParams(size, size, Gravity.CENTER)
            // Each sticker gets its own listener, so each keeps its own finger state.
            setOnTouchListener(StickerTouchListener())
        }
        // Added last, so it draws on top until another sticker is touched.
        addView(sticker)
        ImageManager.setImage(context, imageUrl, sticker)
    }

    /**
     * Moves a sticker with one finger; with two, scales it by the change of their distance and
     * rotates it by the change of their angle, around its centre.
     */
    private class StickerTouchListener : OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f
        private var lastSpan = 0f
        private var lastAngle = 0f
        private var activePointerId = MotionEvent.INVALID_POINTER_ID
        /**
         * Set when a finger lifts. The first one-finger move after that only records the remaining
         * finger's position, so the sticker does not jump by the distance between the two fingers.
         */
        private var resumeDrag = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Touching a sticker raises it above the others.
                    view.bringToFront()
                    activePointerId = event.getPointerId(0)
                    resumeDrag = false
                    lastX = event.rawX
                    lastY = event.rawY
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Only the second finger sets the pinch baseline; a third finger leaves it as
                    // it is.
                    if (event.pointerCount == 2) {
                        lastSpan = span(event)
                        lastAngle = angle(event)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val info = TransformInfo(
                        pivotX = view.width / 2f,
                        pivotY = view.height / 2f,
                        minimumScale = MINIMUM_SCALE,
                        maximumScale = MAXIMUM_SCALE
                    )
                    if (event.pointerCount >= 2) {
                        val span = span(event)
                        val angle = angle(event)
                        // lastSpan is 0 right after a finger lifts, which leaves deltaScale unset
                        // for this move. For example, a span of 300 after 200 gives deltaScale
                        // 1.5.
                        if (lastSpan > 0f) info.deltaScale = span / lastSpan
                        info.deltaAngle = angle - lastAngle
                        lastSpan = span
                        lastAngle = angle
                    } else if (event.findPointerIndex(activePointerId) >= 0) {
                        if (!resumeDrag) {
                            info.deltaX = event.rawX - lastX
                            info.deltaY = event.rawY - lastY
                        }
                        resumeDrag = false
                        lastX = event.rawX
                        lastY = event.rawY
                    }
                    apply(view, info)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    // The finger left on the sticker carries the move on from where it is.
                    val upIndex = event.actionIndex
                    // If the dragging finger lifted, the other of the first two fingers takes
                    // over.
                    if (event.getPointerId(upIndex) == activePointerId) {
                        val newIndex = if (upIndex == 0) 1 else 0
                        activePointerId = event.getPointerId(newIndex)
                    }
                    lastX = event.rawX
                    lastY = event.rawY
                    resumeDrag = true
                    // Forces a fresh span baseline before any further scaling.
                    lastSpan = 0f
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // After this, a move with no down before it drags nothing.
                    activePointerId = MotionEvent.INVALID_POINTER_ID
                }
            }
            return true
        }

        private fun span(event: MotionEvent): Float =
            hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

        private fun angle(event: MotionEvent): Float =
            Math.toDegrees(
                atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
            ).toFloat()

        private fun apply(view: View, info: TransformInfo) {
            // Scale and rotation both turn about the sticker's centre.
            view.pivotX = info.pivotX
            view.pivotY = info.pivotY
            if (info.deltaScale != 0f) {
                // For example, a scale of 4 times a deltaScale of 1.5 gives 6, which is held at 5.
                val scale = (view.scaleX * info.deltaScale).coerceIn(info.minimumScale, info.maximumScale)
                view.scaleX = scale
                view.scaleY = scale
            }
            // Keeps the angle within one turn: 350 plus 20 gives 10.
            view.rotation = (view.rotation + info.deltaAngle) % 360f
            view.translationX += info.deltaX
            view.translationY += info.deltaY
        }
    }
}
