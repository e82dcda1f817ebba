/*
 * Classifies the device as phone or tablet from its pixel width and gives grid column counts and
 * usable screen sizes. Every span-count helper calls getDeviceType, so changing the 1600-pixel
 * threshold changes all of them together. The height and width helpers each use the window-metrics
 * API on Android 11 and newer and fall back to deprecated display metrics on older versions.
 */
package com.callalin.tm.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

object DeviceScreenSizeUtil {
    enum class DeviceType {
        PHONE, TABLET
    }

    /**
     * The threshold is in raw pixels, not dp. Missing resources give a width of 0, which counts as
     * PHONE.
     */
    fun getDeviceType(context: Context): DeviceType {
        val width = context.resources?.displayMetrics?.widthPixels ?: 0
        return if (width > 1600) DeviceType.TABLET else DeviceType.PHONE
    }

    /**
     * The two numbers in each helper's name are the phone column count and the tablet column
     * count, in that order.
     */
    fun getDefaultSpanCount_1_2(context: Context): Int {
        return when (getDeviceType(context)) {
            DeviceType.PHONE -> 1
            DeviceType.TABLET -> 2
        }
    }

    fun getDefaultSpanCount_2_4(context: Context): Int {
        return when (getDeviceType(context)) {
            DeviceType.PHONE -> 2
            DeviceType.TABLET -> 4
        }
    }

    fun getDefaultSpanCount_3_4(context: Context): Int {
        return when (getDeviceType(context)) {
            DeviceType.PHONE -> 3
            DeviceType.TABLET -> 4
        }
    }

    fun getDefaultSpanCount_4_8(context: Context): Int {
        return when (getDeviceType(context)) {
            DeviceType.PHONE -> 4
            DeviceType.TABLET -> 8
        }
    }

    /**
     * On API 30 and above, system bar insets are subtracted even while the bars are hidden. For
     * example, bounds of 2400 with a top inset of 80 and a bottom inset of 48 give 2272. On older
     * versions the value is heightPixels, with no explicit subtraction.
     */
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metric = wm.currentWindowMetrics
            val insets = metric.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            metric.bounds.height() - insets.bottom - insets.top
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(displayMetrics)

            displayMetrics.heightPixels
        }
    }

    /**
     * Follows the same steps as getScreenHeight, except that it subtracts the left and right
     * system bar insets from the width.
     */
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metric = wm.currentWindowMetrics
            val insets = metric.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            metric.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(displayMetrics)

            displayMetrics.widthPixels
        }
    }
}
