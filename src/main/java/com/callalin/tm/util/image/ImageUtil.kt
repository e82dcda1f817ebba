/*
 * Puts images into ImageViews and builds bitmaps. setCharacterImage picks, from the widget's image
 * count, either one Glide-loaded bitmap or a frame animation, and both paths stop any running
 * AnimationDrawable and clear the view before new content goes in. The other helpers decode Base64
 * or asset bitmaps, snapshot measured views into plain or circle-clipped bitmaps, and draw one
 * bitmap onto another. isImageUrlReachable checks a URL over the network on the IO dispatcher and
 * touches no view.
 */
package com.callalin.tm.util.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.util.AssetsUtil
import com.callalin.tm.util.MyCharacterAnimation
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object ImageUtil {
    private fun setAnimation(iv: ImageView, duration: ArrayList<Int>, list: ArrayList<String>) {
        val bkdr = iv.drawable
        // An animation already on the view is stopped before the new frames arrive, so two
        // animations never run on the same view.
        if (bkdr != null && bkdr is AnimationDrawable) {
            bkdr.stop()
        }

        iv.clipToOutline = true // Enable clipping to shape

        // The view is cleared only inside the callback, so the old content stays visible until the
        // new frames are ready.
        MyCharacterAnimation.getAnimation(iv.context, duration, list) { frameAnimation ->
            // ✅ 기존 background 정리
            iv.setBackgroundResource(0)
            iv.setImageDrawable(null)

            // ✅ 각 프레임별 필터링 방지
            for (i in 0 until frameAnimation.numberOfFrames) {
                val frame = frameAnimation.getFrame(i)
                if (frame is BitmapDrawable) {
                    frame.isFilterBitmap = false
                    frame.setDither(false)
                }
            }

            iv.setImageDrawable(frameAnimation)
            // Posting the start runs it on the view's next message-queue turn, after the drawable
            // has been attached.
            iv.post { frameAnimation.start() }
        }
    }

    /**
     * With isInit false the current drawable and background are left in place until Glide replaces
     * the image.
     */
    private fun setImage(imageV: ImageView, url: String, isInit: Boolean = true) {
        if (isInit) {
            val bkdr = imageV.drawable
            if (bkdr != null) {
                if (bkdr is AnimationDrawable) {
                    bkdr.stop()
                }
            }
            imageV.setBackgroundResource(0)
            imageV.setImageDrawable(null)
        }
        imageV.clipToOutline = true

        // Glide keeps only the source data on disk and skips its memory cache, so every call
        // decodes again, at full original size, in ARGB_8888.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(true)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override(Target.SIZE_ORIGINAL) // ✅ 원본 크기 그대로

        Glide.with(imageV.context)
            .asBitmap()
            .load(url)
            .apply(options)
            .into(imageV)
    }

    fun convertFromBase64StringToBitmap(encodedString: String?): Bitmap? {
        // Any exception, including a bad Base64 string, ends in null. BitmapFactory also returns
        // null for bytes it can't decode.
        return try {
            val imageAsBytes = Base64.decode(encodedString, Base64.DEFAULT)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeByteArray(
                imageAsBytes, 0,
                imageAsBytes.size,
                options
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The copy is given the original's drawable, layoutParams and background objects as they are,
     * plus its scale, bounds, rotation, alpha and visibility settings. It has no parent and no
     * listeners.
     */
    fun copyImageView(original: ImageView): ImageView {
        val copy = ImageView(original.context)

        copy.setImageDrawable(original.drawable)
        copy.layoutParams = original.layoutParams
        copy.scaleType = original.scaleType
        copy.adjustViewBounds = original.adjustViewBounds

        copy.rotation = original.rotation
        copy.alpha = original.alpha
        copy.visibility = original.visibility
        copy.background = original.background

        return copy
    }

    /**
     * @param context Context
     * @param filePath 확장자를 포함한 전체파일경로
     * @return 비트맵 객체
     */
    fun getBitmapFromAssetFullPath(context: Context, filePath: String): Bitmap? {
        // Stays null when the asset can't be opened (IOException) or can't be decoded.
        var bitmap: Bitmap? = null
        try {
            val manager = context.assets
            val path = AssetsUtil.getOrgAssetPath(filePath)
            val file = manager.open(path)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            bitmap = BitmapFactory.decodeStream(file, null, options)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    fun getBitmapFromView(view: View): Bitmap {
        // The view must already be measured with a non-zero size, because createBitmap rejects a
        // zero width or height.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun getBitmapFromViewOval(view: View): Bitmap {
        val width = view.measuredWidth
        val height = view.measuredHeight

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        val ovalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val ovalCanvas = Canvas(ovalBitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val path = Path().apply {
            // The circle's diameter is the shorter side, so a 200x100 view gives a circle of
            // radius 50 centred at (100, 50), and the corners are left transparent.
            addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CCW)
        }

        ovalCanvas.clipPath(path)
        ovalCanvas.drawBitmap(bitmap, 0f, 0f, paint)

        return ovalBitmap
    }

    private fun isSuccessCode(code: Int) = code in 200..299
    private fun isImageMime(contentType: String?) = contentType?.contains("image", ignoreCase = true) == true

    suspend fun isImageUrlReachable(
        url: String,
        requireImageMime: Boolean = true
    ) = withContext(Dispatchers.IO) {
        // A new client is built on each call. Its 3-second connect and read timeouts bound how
        // long each of the two probes can block.
        val client = OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()

        // 1) HEAD
        runCatching {
            val req = Request.Builder().url(url).head().build()
            // Returning from inside runCatching and use still closes the response, because both
            // are inline. Any exception just falls through to the next probe.
            client.newCall(req).execute().use { res ->
                if (isSuccessCode(res.code) && (!requireImageMime || isImageMime(res.header("Content-Type")))) {
                    return@withContext true
                }
            }
        }

        // 2) GET Range 0-0
        runCatching {
            val req = Request.Builder()
                .url(url)
                .get()
                .header("Range", "bytes=0-0")
                .header("Accept", "image/*")
                .build()
            client.newCall(req).execute().use { res ->
                val ok = isSuccessCode(res.code) || res.code == 206
                if (ok && (!requireImageMime || isImageMime(res.header("Content-Type")))) {
                    return@withContext true
                }
            }
        }

        // Reached only when both probes failed, threw, or got a non-image Content-Type while
        // requireImageMime is true.
        false
    }

    fun mergeBitmap(dst: Rect, bitmap1: Bitmap, bitmap2: Bitmap): Bitmap {
        // bitmap1 must be mutable for Canvas to draw on it. bitmap2 is scaled to fill dst, and
        // bitmap1 itself is changed and returned.
        val canvas = Canvas(bitmap1)
        canvas.drawBitmap(bitmap2,null,dst,null)
        return bitmap1
    }

    fun setCharacterImage(widget: MyWidget, imageView: ImageView) {
        val characterImageUrl = widget.characterImageUrl
        val duration = widget.imageDuration
        val imageAdd = widget.imageAdd

        // A null URL leaves the view unchanged. An imageAdd of zero or less shows a static image,
        // and a positive value loads the frame list built by makeImageUrlList.
        if (characterImageUrl != null) {
            if (imageAdd <= 0) {
                setImage(imageView, characterImageUrl)
            } else {
                setAnimation(imageView, duration, widget.makeImageUrlList())
            }
        }
    }
}
