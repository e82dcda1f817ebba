/*
 * Bundles helpers for an Android SDK: main-thread scheduling, toasts, fade animations, a progress
 * overlay on an activity's content view, screenshots encoded as JPEG, duration and date
 * formatting, unit conversion, JSON and map conversion, Base64 file encoding, and null-safe
 * extension helpers. The scheduling and toast helpers post to a Handler on the main looper, so
 * their work runs on the UI thread after the caller returns. Captures go from captureView either
 * to PixelCopy for a SurfaceView or to drawing into a Canvas-backed bitmap, and both routes end in
 * bitmapToJpegBytes. showOrUpdateOverlay and removeOverlay find the same ProgressView by its tag.
 */
package io.lorralor.sdk.common.util

import android.animation.Animator
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Base64
import android.view.HapticFeedbackConstants
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import io.lorralor.sdk.common.custom.widget.ProgressView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import kotlin.math.ceil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object Util {
    var lastLabel: String? = null
    var active: Boolean? = null

    /**
     * For example, a delay of 0.25 posts the block 250 ms later; a new Handler on the main looper
     * is made for each call.
     */
    @JvmStatic
    fun runAfterDelay(delay: Float, code: () -> Unit) {
        // The delay is converted to milliseconds before posting, so fractional seconds are kept.
        Handler(Looper.getMainLooper()).postDelayed({ code() }, (delay * 1000).toLong())
    }

    /**
     * This variant takes whole seconds, so a delay of 3 posts after 3000 ms and no fraction is
     * possible.
     */
    @JvmStatic
    fun runAfterSeconds(delay: Long, code: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            code()
        }, delay * 1000)
    }

    /**
     * The callback gets Unit only so that it can be written as a one-argument lambda; it runs on a
     * later main-looper turn even when the caller is already on the main thread.
     */
    fun postOnMainThread(callback: (Unit) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            callback(Unit)
        }
    }

    @JvmStatic
    fun openImage(context: Context, image: String?) {
        image?.let {
            MTKImageActivity.start(context, it)
        }
    }

    /**
     * Null or empty text shows nothing; the toast is posted to the main looper so any thread may
     * call this, and it appears only after the current main-thread work ends.
     */
    @JvmStatic
    fun showToast(context: Context, text: String?, long: Boolean) {
        text?.takeIf { it.isNotEmpty() }?.let {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, it, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Overlay views are found among the content's children by the tag 111234
    fun showOrUpdateOverlay(activity: Activity, progress: Long, total: Long) = with(activity) {
        val group = findViewById<ViewGroup>(android.R.id.content)!!
        (group.children.firstOrNull { it.tag == 111234} as? ProgressView)?.let {
            it.bindProgressPercent(progress, total)
        } ?: run {
            // An existing overlay is updated in place, but a new one is created only while
            // progress differs from total, so a first call with progress equal to total adds
            // nothing.
            if (progress != total) {
                val view = ProgressView(this).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                }
                // Adding and binding happen inside runOnUiThread, which lets a worker thread
                // report progress.
                runOnUiThread {
                    group.addView(view)
                    view.bindProgressPercent(progress, total)
                }
            }
        }
    }

    /**
     * Removal is posted to the main looper; when no tagged ProgressView is present, nothing is
     * posted.
     */
    fun removeOverlay(activity: Activity) = with(activity) {
        val group = findViewById<ViewGroup>(android.R.id.content)!!
        (group.children.firstOrNull { it.tag == 111234 } as? ProgressView)?.let { progressView ->
            postOnMainThread {
                group.removeView(progressView)
            }
        }
    }

    @JvmStatic
    fun fadeIn(
        view: View?,
        duration: Long,
    ) {
        view ?: return
        // Skips a view that is already visible at full alpha; otherwise alpha is reset to 0 first,
        // so a half-faded view still fades from transparent, and setListener(null) replaces the
        // listener fadeOut installs on the same view animator, so its end callback does not set
        // GONE here.
        if (view.visibility != View.VISIBLE || view.alpha != 1.0f) {
            view.apply {
                alpha = 0.0f
                visibility = View.VISIBLE
                animate().alpha(1.0f).setDuration(duration)
                    .setListener(null)
            }
        }
    }

    @JvmStatic
    fun fadeOut(
        view: View?,
        duration: Long,
    ) {
        view ?: return
        // The view is set GONE only in onAnimationEnd, so it keeps its layout space while fading;
        // a view already GONE and fully transparent is left alone.
        if (view.visibility != View.GONE || view.alpha != 0.0f) {
            view.animate()
                .alpha(0.0f)
                .setDuration(duration)
                .setListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) { }

                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) { }
                    override fun onAnimationStart(animation: Animator) { }
                })
        }
    }

    /**
     * A SurfaceView's content is not drawn by View.draw, so it is copied asynchronously with
     * PixelCopy; other views are drawn synchronously, and onSuccess is then called only when a
     * non-null byte array results.
     */
    fun captureView(view: View, onSuccess: (ByteArray?) -> Unit) {
        (view as? SurfaceView)?.let { sv ->
            captureSurface(sv, onSuccess)
        } ?: run {
            captureViewBytes(view)?.also(onSuccess)
        }
    }

    /**
     * The PixelCopy callback is delivered on a dedicated HandlerThread, so the JPEG encoding runs
     * off the main thread; the thread is quit after either result, and also when request throws
     * IllegalArgumentException.
     */
    private fun captureSurface(view: SurfaceView, onSuccess: (ByteArray?) -> Unit) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val handlerThread = HandlerThread("PixelCopier")
        handlerThread.start()

        val handler = Handler(handlerThread.looper)
        try {
            PixelCopy.request(view, bitmap,  { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    val bytes = bitmapToJpegBytes(bitmap)
                    onSuccess(bytes)
                } else {
                    onSuccess(null)
                }

                handlerThread.quitSafely()
            }, handler)
        } catch (e: IllegalArgumentException) {
            onSuccess(null)
            handlerThread.quitSafely()
        }
    }

    /**
     * A null activity or window, or a decor view of zero size, gives null.
     */
    fun captureActivityBytes(activity: Activity?): ByteArray? {
        return activity?.window?.decorView?.let {  view ->
            captureViewBytes(view)
        }
    }

    fun captureViewBytes(view: View): ByteArray? {
        return createViewBitmap(view)?.let { bitmap ->
            bitmapToJpegBytes(bitmap)
        }
    }

    fun captureWindowBitmap(activity: Activity?): Bitmap? {
        return activity?.window?.decorView?.let {  view ->
            createViewBitmap(view)
        }
    }

    /**
     * Quality 20 of 100 keeps the byte arrays small at the cost of detail; JPEG has no alpha
     * channel, so transparency is not kept.
     */
    private fun bitmapToJpegBytes(bitmap: Bitmap): ByteArray {
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos)
        return bos.toByteArray()
    }

    fun createViewBitmap(view: View): Bitmap? {
        val width = view.width
        val height = view.height

        // A view with zero width or height, as before layout, yields null, since createBitmap
        // rejects a zero dimension; otherwise the view draws itself into a new ARGB_8888 bitmap of
        // its current size.
        return if (width != 0 && height != 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))

            bitmap
        } else {
            null
        }
    }

    /**
     * Seconds are rounded up first: 45.1 becomes 46 and gives "(46 sec)", 125 gives "(02:05)", and
     * 3725.2 becomes 3726, giving hour 1, minute 62 % 60 = 2 and second 6, so "(01:02:06)".
     */
    fun formatDuration(totalSeconds: Double) : String {
        val second = ceil(totalSeconds).toInt() % 60
        val minute = (ceil(totalSeconds).toInt() / 60) % 60
        val hour = ceil(totalSeconds).toInt() / 3600

        return if (hour == 0 ) {
            if (minute == 0) {
                String.format("(%d sec)", second)
            } else {
                String.format("(%02d:%02d)", minute, second)
            }
        } else {
            String.format("(%02d:%02d:%02d)", hour, minute, second)
        }
    }

    /**
     * A transparent GradientDrawable between the children acts as spacing: for a vertical layout
     * its height is space, for a horizontal one its width, and the fixed 20 px on the other axis
     * does not change the gap.
     */
    fun setDividerSpace(layout: LinearLayout, isVertical: Boolean, space: Int) = with(layout) {
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val gd = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            if (isVertical) this.setSize(20, space)
            else this.setSize(space, 20)
        }

        dividerDrawable = gd
    }

    fun pxToDp(context: Context, px: Float): Float {
        // densityDpi / 160 is the scale factor: at 480 dpi it is 3.0, so 30 px becomes 10 dp.
        val density = context.resources.displayMetrics.densityDpi / 160f
        return (px / density)
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {
        val density = context.resources.displayMetrics.densityDpi / 160f
        return (dp * density)
    }

    /**
     * The cast to T is erased, so a wrong element type is not caught here but where the caller
     * reads it. A null array gives an empty list, and a JSONException stops the loop, keeping the
     * elements read so far.
     */
    @JvmStatic
    fun <T> jsonArrayToList(array: JSONArray?): List<T> {
        val list: MutableList<T> = arrayListOf()
        array?.let {
            try {
                for (i in 0 until array.length()) {
                    @Suppress("UNCHECKED_CAST")
                    list.add(array.get(i) as T)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return list
    }

    fun mapToJson(data: Map<*, *>): JSONObject {
        return JSONObject().also { json ->
            data.entries.forEach { (key, value) ->
                val name = key as String
                try {
                    json.put(name, JSONObject.wrap(value))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Nested objects are converted recursively and arrays become lists, but jsonArrayToList does
     * not recurse, so objects inside arrays stay JSON types; JSONObject.NULL is stored as that
     * sentinel rather than as Kotlin null.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun jsonObjectToMap(json: JSONObject): Map<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        json.keys().forEach { key ->
            var value = json[key]

            value = when(value) {
                is JSONArray -> jsonArrayToList<Any>(value)
                is JSONObject -> jsonObjectToMap(value)
                else -> value
            }

            map[key] = value
        }

        return map
    }

    /**
     * Returns null for a null path or a file that cannot be opened. The file is read in 1024-byte
     * chunks until read returns -1; an IOException stops reading and the bytes already read are
     * still encoded. Base64.DEFAULT wraps lines at 76 characters.
     */
    @JvmStatic
    fun fileToBase64(filePath: String?): String?{
        val file = filePath?.let { File(it) } ?: run {
            return null
        }
        val inputStream = try {
            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        val buffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val bytesPerOneLine = ByteArray(bufferSize)

        try {
            do {
                val readSize = inputStream.read(bytesPerOneLine)
                if(readSize == -1) break
                buffer.write(bytesPerOneLine, 0, readSize)
            } while (true)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try { inputStream.close() } catch (e: IOException) { e.printStackTrace() }
        }

        val base64String = Base64.encode(buffer.toByteArray(), Base64.DEFAULT)
        return String(base64String)
    }

    @JvmStatic
    fun hideKeyboardFromView(context: Context?, view: View?) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * SRC_ATOP tints only the drawn pixels and keeps their alpha, so transparent areas stay
     * transparent; the compat call returns null where the mode is unsupported.
     */
    @JvmStatic
    fun createSrcAtopFilter(color: Int): ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)

    @JvmStatic
    fun getFilePathFromUri(context: Context, uri: Uri?): String? {
        // Takes the MediaStore DATA column from the first row; a null uri, a null cursor or an
        // empty result gives null, cursor.use closes the cursor on every path, and
        // getColumnIndexOrThrow throws when the provider lacks the column.
        uri ?: return null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val contentResolver : ContentResolver = context.contentResolver
        val cursor : Cursor? = contentResolver.query(uri, proj, null, null, null)
        return if (cursor != null) {
            cursor.use {
                val column_index : Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) cursor.getString(column_index) else null
            }
        } else {
            null
        }
    }

    fun openVideo(activity: Activity, videoUrl: Uri?) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            setDataAndType(videoUrl, "video/*")
        }
        activity.startActivity(intent)
    }

    fun performHapticFeedback(view: View?) {
        val context = view?.context
        // Haptics default to on: isHapticEnabled is true for a null context or an absent
        // preference, so only a stored false turns feedback off.
        if (context.isHapticEnabled()) {
            view?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        }
    }

    /**
     * Copying first and second into locals makes the null checks hold for the smart cast; block
     * runs only when both are non-null, and the result is null otherwise or when block returns
     * null.
     */
    inline fun <T1: Any, T2: Any, R: Any> Pair<T1?, T2?>.letPair(block: (T1, T2) -> R?): R? {
        val firstValue = first
        val secondValue = second
        return if (firstValue != null && secondValue != null) block(firstValue, secondValue) else null
    }

    inline fun <A: Any, B: Any, C: Any, R: Any> Triple<A?, B?, C?>.letTriple(block: (A, B, C) -> R?): R? {
        val firstValue = first
        val secondValue = second
        val thirdValue = third
        return if (firstValue != null && secondValue != null && thirdValue != null) block(firstValue, secondValue, thirdValue) else null
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity is found; a context that
     * is neither gives null.
     */
    fun Context.findActivity(): Activity? {
        when (this) {
            is Activity ->  return this
            is ContextWrapper -> return baseContext.findActivity()
        }

        return null
    }

    fun localizeDatePattern(pattern: String?): String? {
        var localizedPattern = pattern
        // Under Locale.US the pattern is returned as given; in other locales
        // getBestDateTimePattern reorders the fields for that locale, and parentheses around
        // weekday fields are removed.
        if (Locale.US != Locale.getDefault()) {
            val best = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern)
            localizedPattern = best.replace("(EEE)", "EEE").replace("(EE)", "EE")
        }
        return localizedPattern
    }

    fun Context?.isHapticEnabled(): Boolean = this?.getSharedPreferences("haptic_feedback", Context.MODE_PRIVATE)?.getBoolean("haptic_feedback", true) ?: true

    /**
     * Blank means empty or whitespace only, so "  " returns null without running block.
     */
    inline fun <R : Any> String.ifNotBlank(block: (String) -> R?): R? = if (isNotBlank()) block(this) else null

    fun hideKeyboard(context: Context, view: TextView?) {
        // Unlike hideKeyboardFromView, this uses a non-null cast, so it fails instead of doing
        // nothing when the service is missing.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
