/*
 * Draws one bitmap scaled to 1.2 times the screen height and scrolls it sideways at a speed in
 * pixels per second. startScrollLoop posts a Runnable that reposts itself every 16 ms, moving
 * offsetX by speed × elapsed time and wrapping it within one image width. When looping, onDraw
 * paints a second copy beside the first to fill the gap. A non-null scrollRunnable marks a posted
 * loop, so a second start does nothing; setImageResource and setImageUrl replace the bitmap and
 * start the loop.
 */
package com.callalin.tm.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callalin.tm.util.image.ScaledBitmapLoader
import kotlin.jvm.JvmOverloads

class ScrollingBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var currentBitmap: Bitmap? = null
    private var offsetX = 0f
    private var scrollSpeedPxPerSec = 100f
    private var scrollRunnable: Runnable? = null
    private val paint: Paint = Paint().apply {
        isAntiAlias     = false
        isFilterBitmap  = false  // 업스케일 시 bilinear 필터링 사용 안 함
        isDither        = false
        alpha           = 255
    }
    private var lastUpdateTime: Long = System.currentTimeMillis()

    /**
     * Setting this resets the offset and redraws; when it is false, the next tick redraws once and
     * ends the loop instead of moving the image.
     */
    var loop: Boolean = true
        set(value) {
            field = value
            offsetX = 0f
            invalidate()
        }

    enum class Direction { LEFT, RIGHT }

    var direction: Direction = Direction.RIGHT

    private fun scaleBitmapToTarget(bitmap: Bitmap, sourceKey: String?): Bitmap {
        val dm = context.resources.displayMetrics
        // For example, on a 2000 px tall screen the target height is 2400, and a 1000×500 bitmap
        // scales by 4.8 to 4800×2400, keeping its aspect ratio. With a key the work goes to
        // ScaledBitmapLoader; otherwise it goes to an unfiltered createScaledBitmap.
        val targetHeight = (dm.heightPixels * 1.2f).toInt()
        val scale = targetHeight.toFloat() / bitmap.height
        val targetWidth = (bitmap.width * scale).toInt()
        return if (sourceKey != null) {
            ScaledBitmapLoader.load(bitmap, targetWidth, targetHeight, sourceKey)
        } else {
            Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
        }
    }

    /**
     * 픽셀/프레임(px per frame) 방식으로 설정할 때
     * 내부에서 pixels/sec 로 변환하여 저장합니다.
     */
    fun setPixelsPerFrame(pixelsPerFrame: Float, frameRate: Int = 60) {
        // For example, 2 px per frame at 60 fps gives 120 px/s.
        scrollSpeedPxPerSec = pixelsPerFrame * frameRate
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = currentBitmap ?: return

        // Centres the image vertically: a 2400 px bitmap in a 2000 px view starts at -200.
        val leftTop = (bmp.height - height) / -2f
        if (loop) {
            canvas.drawBitmap(bmp, offsetX, leftTop, paint)
            // RIGHT moves offsetX upward, so the copy goes one width to the left to cover the gap
            // the first image leaves; LEFT puts the copy one width to the right.
            val sign = if (direction == Direction.RIGHT) -1 else 1
            canvas.drawBitmap(bmp, offsetX + sign * bmp.width, leftTop, paint)
        } else {
            canvas.drawBitmap(bmp, offsetX, leftTop, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rescales with no key; the target size comes from the display height, not from the new w
        // and h.
        currentBitmap = currentBitmap?.let { scaleBitmapToTarget(it, null) }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        // The old runnable is cancelled and cleared so that startScrollLoop below does not return
        // early on its guard.
        scrollRunnable?.let { removeCallbacks(it) }
        scrollRunnable = null

        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        val bmp = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        Canvas(bmp).also {
            drawable.setBounds(0, 0, it.width, it.height)
            drawable.draw(it)
        }
        currentBitmap = scaleBitmapToTarget(bmp, resId.toString())
        offsetX = 0f
        startScrollLoop()
    }

    fun setImageUrl(url: String) {
        if (url.isEmpty()) return
        // Glide skips its memory cache but chooses its own disk caching, and the bitmap arrives in
        // onResourceReady.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    currentBitmap = scaleBitmapToTarget(resource, url)
                    offsetX = 0f
                    invalidate()
                    // This does nothing if a loop is already posted, and that loop then continues
                    // with the new bitmap, because each tick reads currentBitmap.
                    startScrollLoop()
                }
                override fun onLoadCleared(placeholder: Drawable?) { }
            })
    }

    /**
     * 직접 pixels/sec 단위로 설정할 때
     */
    fun setScrollSpeed(pxPerSecond: Float) {
        scrollSpeedPxPerSec = pxPerSecond
    }

    fun startScrollLoop() {
        // Integer division makes 1000 / 60 equal 16 ms.
        val frameDelay = 1_000L / 60
        if (scrollRunnable != null) return

        lastUpdateTime = System.currentTimeMillis()

        scrollRunnable = object : Runnable {
            override fun run() {
                val bmp = currentBitmap ?: return
                if (loop) {
                    val now = System.currentTimeMillis()
                    // 실제 경과 시간 (초)
                    val deltaSec = (now - lastUpdateTime) / 1000f
                    lastUpdateTime = now

                    // 픽셀/초 → 이동량(px) 계산
                    val dist = scrollSpeedPxPerSec * deltaSec
                    val sign = if (direction == Direction.RIGHT) 1 else -1
                    offsetX += sign * dist

                    // 이미지 너비 기준 루프 처리
                    val w = bmp.width.toFloat()
                    // For example, with a 4800 px image an offset of 4801.6 wraps to 1.6.
                    if (offsetX >= w) offsetX -= w
                    if (offsetX <= -w) offsetX += w

                    invalidate()
                    postDelayed(this, frameDelay)
                } else {
                    invalidate()
                    // Clearing it lets a later startScrollLoop post a new loop.
                    scrollRunnable = null
                }
            }
        }
        post(scrollRunnable!!)
    }

    fun stopScrollLoop() {
        scrollRunnable?.let { removeCallbacks(it) }
        scrollRunnable = null
    }
}
