/*
 * Shows two kinds of transient messages. One is a system Toast with a custom view that wraps to
 * several lines. The other is a save notice inflated into a given parent, which hides itself and
 * is then removed from that parent. The class holds no state, so each call stands alone.
 */
package com.callalin.tm.ui.custom

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.callalin.tm.R
import com.callalin.tm.databinding.CustomAnimateLayoutChangesLlBinding
import com.callalin.tm.databinding.CustomToastViewSaveCompleteBinding
import kotlin.math.roundToInt

class MtbToast {
    fun lineMaxToast(
        context: Context,
        message: CharSequence,
        duration: Int = Toast.LENGTH_SHORT,
        maxLines: Int = 5,
        yOffsetDp: Float = 64f
    ) {
        // Inflated with a null parent because the view is handed to the Toast rather than added to
        // a parent view.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_toast_mtb, null)

        // Single-line mode and ellipsizing are turned off so the message wraps onto up to maxLines
        // lines.
        view.findViewById<TextView>(R.id.toast_text)!!.apply {
            this.text = message
            isSingleLine = false
            ellipsize = null
            setHorizontallyScrolling(false)
            this.maxLines = maxLines
        }

        Toast(context).apply {
            setDuration(duration)
            setView(view)
            // The dp offset is converted to pixels. For example, 64 dp at a density of 3.0 gives
            // 192 px above the bottom edge.
            setGravity(
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0,
                (yOffsetDp * context.resources.displayMetrics.density).roundToInt()
            )
            show()
        }

    }

    fun saveCompleteToast(activity: Activity, parent: ViewGroup) {
        // The wrapper layout is attached to parent immediately, and the notice view is inflated
        // inside it.
        val mtbToastLayoutBinding = CustomAnimateLayoutChangesLlBinding.inflate(LayoutInflater.from(activity), parent,true)
        val mtbToastBinding = CustomToastViewSaveCompleteBinding.inflate(LayoutInflater.from(activity), mtbToastLayoutBinding.layoutRoot, true)

        mtbToastBinding.toastLayoutLl.visibility = View.VISIBLE
        // The notice stays visible for 2000 ms and is then hidden. The wrapper is removed from
        // parent 500 ms after that.
        mtbToastBinding.toastLayoutLl.postDelayed({
            mtbToastBinding.toastLayoutLl.visibility = View.GONE
            mtbToastLayoutBinding.root.postDelayed({
                parent.removeView(mtbToastLayoutBinding.root)
            }, 500)
        }, 2000)
    }

}
