/*
 * Extension helpers pad views for system bars, size and offset views through their layout params,
 * hide one view when it comes too close to another, and load character images into ImageViews.
 * setThemeMapleCharacter picks either a frame animation through setAnimation or a single bitmap
 * through setOriginalImage. Both paths first stop any running AnimationDrawable and clear the old
 * image.
 */
package com.callalin.tm.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.util.image.ImageManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Padding is replaced on each insets dispatch. A false flag gives zero for that edge, while left
 * and right always follow the bars.
 */
fun View.applyEdgeToEdgeInsets(isTopPadding: Boolean = true, isBottomPadding: Boolean = true) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val topInset = if (isTopPadding) systemBars.top else 0
        val bottomInset = if (isBottomPadding) systemBars.bottom else 0

        v.setPadding(systemBars.left, topInset, systemBars.right, bottomInset)
        insets
    }

    // Asks for a new dispatch so the listener runs even if insets were delivered before it was
    // set.
    ViewCompat.requestApplyInsets(this)
}

fun View.checkAndHideAView(aView: View, bView: View, distance: Int = 0) {
    viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing itself first makes the check run once, on the next draw pass, when
                // screen positions are known.
                viewTreeObserver.removeOnPreDrawListener(this)

                val aLocation = IntArray(2)
                aView.getLocationOnScreen(aLocation)
                val aBottomY = aLocation[1] + aView.height

                val bLocation = IntArray(2)
                bView.getLocationOnScreen(bLocation)
                val bTopY = bLocation[1]

                val yDistance = bTopY - aBottomY
                Timber.d("yDistance: $yDistance  distance: $distance")

                // Example: an aView bottom of 500, a bView top of 520 and a distance of 30 give
                // yDistance 20, so aView is hidden. Overlapping views give a negative gap and also
                // hide it.
                if (yDistance <= distance) {
                    aView.visibility = View.GONE
                } else {
                    aView.visibility = View.VISIBLE
                }
                return true
            }
        },
    )
}

fun View.getDistanceFromViewTopToActivityBottom(activity: Activity): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val viewTopY = location[1]

    val rect = Rect()
    activity.window.decorView.getWindowVisibleDisplayFrame(rect)
    val activityBottomY = rect.bottom

    // Example: a visible frame bottom of 1920 and a view top of 1500 give 420. A view that starts
    // below the frame gives a negative result.
    return activityBottomY - viewTopY
}

private fun setAnimation(imageView: ImageView, durations: ArrayList<Int>, urls: ArrayList<String>) {
    (imageView.drawable as? AnimationDrawable)?.stop()
    imageView.setBackgroundResource(0)
    imageView.setImageDrawable(null)
    imageView.clipToOutline = true

    MyCharacterAnimation.getAnimation(
        imageView.context, durations, urls,
    ) { animationDrawable: AnimationDrawable ->
        imageView.setImageDrawable(animationDrawable)
        // The start is posted so it runs after the drawable has been set on the view.
        imageView.post {
            animationDrawable.start()
        }
    }
}

/**
 * The value is in pixels, and reassigning layoutParams makes the view lay out again.
 */
fun View.setHeight(value: Int) {
    layoutParams?.let { params ->
        params.height = value
        layoutParams = params
    }
}

private fun setImage(imageView: ImageView, url: String, isInit: Boolean = true) {
    if (isInit) {
        (imageView.drawable as? AnimationDrawable)?.stop()
        imageView.setBackgroundResource(0)
        imageView.setImageDrawable(null)
    }
    imageView.clipToOutline = true
    ImageManager.setImage(imageView.context, url, imageView, ImageManager.PlaceHolderType.NONE)
    Timber.d("sangtest   setImage url : $url")
}

/**
 * Arguments are in dp and converted to pixels. Layout params that are not margin params leave the
 * view unchanged.
 */
fun View.setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    layoutParams?.let { params ->
        when (params) {
            is ConstraintLayout.LayoutParams -> {
                params.setMargins(dpToPixel(left), dpToPixel(top), dpToPixel(right), dpToPixel(bottom))
                layoutParams = params
            }
            is ViewGroup.MarginLayoutParams -> {
                params.setMargins(dpToPixel(left), dpToPixel(top), dpToPixel(right), dpToPixel(bottom))
                layoutParams = params
            }
        }
    }
}

/**
 * The converted pixel value is truncated toward zero.
 */
private fun View.dpToPixel(value: Int): Int {
    return UnitUtil.dpToPx(context, value.toFloat()).toInt()
}

private fun setOriginalImage(context: Context, imageUrl: String?, target: ImageView, isInit: Boolean = true) {
    // A null or empty url returns before the current image is cleared.
    if (imageUrl.isNullOrEmpty()) return
    if (isInit) {
        (target.drawable as? AnimationDrawable)?.stop()
        target.setBackgroundResource(0)
        target.setImageDrawable(null)
    }
    CoroutineScope(Dispatchers.Main).launch {
        var bitmap: Bitmap? = null
        // Load the bitmap on a background dispatcher and wait for it before updating the view
        val job =
            launch(Dispatchers.IO) {
                bitmap = ImageManager.loadBitmapWithGlide(context, imageUrl)
            }
        // Waits for the IO load so the view is only set on the main dispatcher. A null bitmap sets
        // nothing.
        job.join()
        bitmap?.let { bitmap ->
            val drawable = BitmapDrawable(context.resources, bitmap)
            // With filtering and dithering off, scaled pixels stay sharp rather than blended.
            drawable.isFilterBitmap = false
            drawable.setDither(false)
            target.setImageDrawable(drawable)
        }
    }
}

fun ImageView.setThemeMapleCharacter(widget: MyWidget, isStartAnimaition: Boolean) {
    val characterImageUrl = widget.characterImageUrl ?: return
    // Animation needs both a positive imageAdd and the flag; otherwise the static url is loaded. A
    // null characterImageUrl leaves the view unchanged.
    if (widget.imageAdd > 0 && isStartAnimaition) {
        setAnimation(this, widget.imageDuration, widget.makeImageUrlList())
    } else {
        setOriginalImage(context, characterImageUrl, this)
    }
}

fun View.setTopMargin(activity: Activity) {
    val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
    // A zero height, or params that are not margin params, leave the margin unchanged.
    if (statusBarHeight > 0) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = statusBarHeight
            layoutParams = params
        }
    }
}

/**
 * The value is in pixels, as in setHeight.
 */
fun View.setWidth(value: Int) {
    layoutParams?.let { params ->
        params.width = value
        layoutParams = params
    }
}
