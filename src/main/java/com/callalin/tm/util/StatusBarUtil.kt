/*
 * Controls the status bar: its background color, its height, and whether it uses the light
 * appearance. updateStatusBarByBackground samples the top rows of a bitmap through
 * analyzeTopBrightness and passes the result to setLightStatusBar. The only shared state is a
 * cached height, which is written by the pre-R branch of getStatusBarHeight and read when no
 * activity is passed.
 */
package com.callalin.tm.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

object StatusBarUtil {

    /**
     * -1 means not yet measured. Only the pre-R path of getStatusBarHeight stores into it, and
     * readers treat any value of 0 or less as 0.
     */
    private var statusBarHeight = -1

    fun changeStatusBarColor(window: Window, color: Int) {
        window.apply {
            // The window must draw system bar backgrounds, or setting statusBarColor has no
            // effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }

    fun getStatusBarHeight(activity: Activity?): Int {
        if (activity == null) {
            // Without an activity, returns the last height measured on the pre-R path, or 0 if
            // there is none.
            return if (statusBarHeight > 0) statusBarHeight else 0
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            // Ignoring visibility gives the bar's size even while it is hidden. This branch never
            // updates the cache.
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.statusBars()
            )
            return insets.top
        } else {
            val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                val height = activity.resources.getDimensionPixelSize(resourceId)
                statusBarHeight = height
                height
            } else {
                0
            }
        }
    }

    fun setLightStatusBar(activity: Activity, isDark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = activity.window.insetsController ?: return
            if (isDark) {
                // The second argument is a mask, so only the light-status-bar bit changes and
                // other appearance bits stay. Passing 0 as the value clears that bit.
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                controller.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            val view = activity.window.decorView
            val flags = view.systemUiVisibility
            // OR sets the flag and AND with its inverse clears it, so the other visibility flags
            // are left as they were.
            view.systemUiVisibility = if (isDark) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    fun updateStatusBarByBackground(activity: Activity, bitmap: Bitmap?) {
        if (bitmap == null) return

        val topBrightness = analyzeTopBrightness(bitmap)
        // The average ranges from 0 to 255. Above 128 the top counts as bright and gets the light
        // appearance; 128 or less clears it.
        if (topBrightness > 128) {
            setLightStatusBar(activity, true)
        } else {
            setLightStatusBar(activity, false)
        }
    }

    // Average brightness of the top 2% of the bitmap
    private fun analyzeTopBrightness(bitmap: Bitmap): Int {
        val width = bitmap.width
        val height = bitmap.height
        // For example, height 1000 gives 20 rows. Height 30 gives 0.6, which truncates to 0 and is
        // raised to 1, so at least one row is sampled.
        val topRegionHeight = (height * 0.02).toInt().coerceAtLeast(1)

        val topRegion = Bitmap.createBitmap(bitmap, 0, 0, width, topRegionHeight)
        val totalPixels = width * topRegionHeight
        val pixels = IntArray(totalPixels)
        topRegion.getPixels(pixels, 0, width, 0, 0, width, topRegionHeight)

        var totalBrightness = 0L
        for (pixel in pixels) {
            // This is a plain channel mean with alpha ignored: a pixel of (200, 100, 60) counts as
            // 120.
            val brightness = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
            totalBrightness += brightness
        }

        return (totalBrightness / totalPixels).toInt()
    }
}
