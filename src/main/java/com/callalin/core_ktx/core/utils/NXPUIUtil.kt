/*
 * Makes an Android window draw into the display cutout area and hides the status and navigation
 * bars for full-screen display, changing only the window passed in.
 */
package com.callalin.core_ktx.core.utils

import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object NXPUIUtil {

    /**
     * 카메라 노치 부분 영역을 확장 시킨다
     */
    @JvmStatic
    fun displayCutoutModeShortEdges(window: Window) {
        // The cutout mode attribute exists only from API 28 (P), so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    // 전체화면: 상태바와 내비게이션바를 숨기고, 스와이프 시 일시적으로 표시되도록 한다.
    @JvmStatic
    fun hideSystemUI(window: Window) {
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Turning off decor fitting lets content extend under the system bar areas instead of
        // being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
