/*
 * Shows a scratch card: three bitmaps stretched to the view's size are stacked, and finger strokes
 * erase the top one so the lower layers show through. onSizeChanged builds the layers, the canvas
 * that strokes are drawn into and a baseline mask of the top layer's visible pixels, and it resets
 * the revealed flag. On each finger lift the cleared share of that baseline is measured, and
 * onRevealListener is called once that share reaches scratchPercentage.
 */
package com.callalin.tm.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import com.callalin.tm.AppResourceIds
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import timber.log.Timber

class ScratchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val scratchPercentage = 60f

    private var overlayBitmap: Bitmap? = null
    private var bgBitmap: Bitmap? = null
    private var bottomBitmap: Bitmap? = null
    private var overlayCanvas: Canvas? = null
    private val scratchPath = Path()
    private val erasePaint: Paint
    private var revealed = false
    /**
     * One entry per overlay pixel in row order (index = y * width + x); an entry is true where the
     * pixel was visible at baseline.
     */
    private var scratchableMask: BooleanArray? = null
    private var scratchableCount = 0

    /**
     * Alpha above 16 counts as visible, and 16 or below counts as cleared.
     */
    private val alphaThreshold = 16

    private var lastX = 0f
    private var lastY = 0f
    private val touchTolerance = 4f

    init {
        // CLEAR mode makes pixels under the 80 px stroke fully transparent rather than painting a
        // colour over them.
        erasePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 80f
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    var onRevealListener: Function0<Unit>? = null

    /**
     * Marks each overlay pixel above the alpha cut; for example, a 600×600 overlay gives a
     * 360000-entry mask. A missing or empty overlay clears the mask, which disables the reveal
     * check.
     */
    private fun captureBaselineMask() {
        val overlay = overlayBitmap
        if (overlay == null) {
            scratchableMask = null
            scratchableCount = 0
            return
        }
        val total = overlay.width * overlay.height
        if (total <= 0) {
            scratchableMask = null
            scratchableCount = 0
            return
        }
        val pixels = IntArray(total)
        overlay.getPixels(pixels, 0, overlay.width, 0, 0, overlay.width, overlay.height)
        val mask = BooleanArray(total)
        var count = 0
        for (i in 0 until total) {
            if (Color.alpha(pixels[i]) > alphaThreshold) {
                mask[i] = true
                count++
            }
        }
        scratchableMask = mask
        scratchableCount = count
        Timber.d("baseline captured: scratchableCount=$count / total=$total")
    }

    private fun checkRevealPercent() {
        if (revealed) return
        val overlay = overlayBitmap ?: return
        val mask = scratchableMask ?: return
        if (scratchableCount <= 0) return

        val total = overlay.width * overlay.height
        if (total != mask.size) {
            captureBaselineMask()
            if (scratchableCount <= 0) return
        }

        val pixels = IntArray(total)
        overlay.getPixels(pixels, 0, overlay.width, 0, 0, overlay.width, overlay.height)

        var scratched = 0
        for (i in 0 until total) {
            // Only pixels that were visible at baseline and are now at or below the cut count, so
            // areas that were transparent from the start never add to the percentage.
            if (mask[i] && Color.alpha(pixels[i]) <= alphaThreshold) {
                scratched++
            }
        }

        // For example, 30000 scratched out of 50000 scratchable gives 60.0, which meets the
        // threshold and fires the listener.
        val percent = scratched.toFloat() / scratchableCount * 100f
        Timber.d("checkRevealPercent percent=$percent scratchPercentage=$scratchPercentage scratched=$scratched scratchable=$scratchableCount")
        if (percent >= scratchPercentage) {
            revealed = true
            onRevealListener?.invoke()
        }
    }


    /**
     * The overlay is drawn last so its erased pixels expose the two layers beneath it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bgBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        bottomBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        overlayBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val d = resources.displayMetrics.density // px per dp
        // This is 300 dp in pixels, for example 600 at density 2, and it is used when the parent
        // does not impose an exact size.
        val defaultSpec = (300 * d).toInt()
        val w = resolveSize(defaultSpec, widthMeasureSpec)
        val h = resolveSize(defaultSpec, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A bitmap cannot be created with zero width or height, so such sizes are skipped.
        if (w <= 0 || h <= 0) return

        // The layer is stretched to exactly w × h regardless of aspect ratio; a null decode leaves
        // this layer null, so it is not drawn.
        bgBitmap = BitmapFactory.decodeResource(resources, AppResourceIds.drawable.rectangle_919_1)?.let { src ->
            Bitmap.createScaledBitmap(src, w, h, true)
        }

        bottomBitmap = BitmapFactory.decodeResource(resources, AppResourceIds.drawable.rp_bottomad)?.let { src ->
            Bitmap.createScaledBitmap(src, w, h, true)
        }

        // Mutable copy so the scratch strokes can be erased into it
        overlayBitmap = BitmapFactory.decodeResource(resources, AppResourceIds.drawable.rectangle_920_1)?.let { src ->
            Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        }
        overlayCanvas = overlayBitmap?.let { Canvas(it) }

        captureBaselineMask()

        revealed = false
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scratchPath.reset()


                scratchPath.moveTo(x, y)
                lastX = x; lastY = y

            }
            MotionEvent.ACTION_MOVE -> {
                val dxMove = abs(x - lastX)
                val dyMove = abs(y - lastY)
                // Moves under 4 px on both axes are skipped until the finger travels further.
                if (dxMove >= touchTolerance || dyMove >= touchTolerance) {
                    // The previous point is the control and the midpoint is the end, which smooths
                    // the trail; the whole path since ACTION_DOWN is redrawn each time.
                    scratchPath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
                    overlayCanvas?.drawPath(scratchPath, erasePaint)
                    // Only a 100 px square around the touch point is redrawn; its 50 px half-size
                    // exceeds the stroke's 40 px radius.
                    val r = 50f
                    ViewCompat.postInvalidateOnAnimation(
                        this,
                        (x - r).toInt(), (y - r).toInt(),
                        (x + r).toInt(), (y + r).toInt()
                    )
                    lastX = x; lastY = y

                }
            }

            MotionEvent.ACTION_UP -> {

                // The full pixel scan runs once per stroke, on lift, rather than on every move.
                checkRevealPercent()
            }
        }

        return true
    }
}
