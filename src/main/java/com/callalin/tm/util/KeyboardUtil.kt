/*
 * Hides or shows the soft keyboard for an activity and measures how tall the keyboard is.
 * HeightProvider is a transparent popup, zero wide and full height, set to resize with the input
 * method. On each global layout it reads the bottom of the visible frame and keeps the largest
 * bottom seen so far. It reports the gap between that largest bottom and the current one to the
 * listener.
 */
package com.callalin.tm.util

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

object KeyboardUtil {

    fun hideKeyboard(activity: Activity) {
        val imm= activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, this falls back to the token of a new View that was never
        // attached to a window.
        imm.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken ?: View(activity).windowToken, 0)
    }

    fun showSoftInput(activity: Activity, editText: EditText) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    class HeightProvider(activity: Activity, private val listener: (Int) -> Unit) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {
        private val rootView: View
        private var heightMax: Int = 0

        init {
            rootView = View(activity)
            contentView = rootView
            rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
            setBackgroundDrawable(ColorDrawable(0))
            width = 0
            height = WindowManager.LayoutParams.MATCH_PARENT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputMethodMode = INPUT_METHOD_NEEDED
            if (isShowing.not()) {
                val parentView = activity.window.decorView
                // Showing is deferred with post on the decor view rather than done inside the
                // constructor.
                parentView.post { showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0) }
            }

        }

        override fun onGlobalLayout() {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val current = rect.bottom

            // Example: with the keyboard closed the bottom is 2000, so heightMax becomes 2000 and
            // 0 is reported. When the keyboard opens the bottom drops to 1200 and 800 is reported.
            // Because heightMax starts at 0, it only learns the full height once a layout happens
            // with the keyboard closed.
            if (current > heightMax) {
                heightMax = current
            }

            listener(heightMax - current)
        }
    }
}
