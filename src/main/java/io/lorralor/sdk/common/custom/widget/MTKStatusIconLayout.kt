/*
 * A status slot that shows exactly one of three views: an image, a text label, or a group icon.
 * Each public method makes its own view visible and hides the other two. The views are looked up
 * once after inflation and kept in nullable fields, so every call is a no-op for any id that was
 * not found.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.lorralor.sharedmodule.R

class MTKStatusIconLayout(context: Context, set: AttributeSet?): ConstraintLayout(context, set) {

    var imageView: ImageView? = null
    var textView: TextView? = null
    var groupIconView: ImageView? = null

    init {
        // The layout is inflated straight into this view, and the children are then found by id.
        inflate(context, R.layout.mtk_status_icon_layout, this)
        imageView = findViewById(R.id.image_view)
        textView = findViewById(R.id.text_view)
        groupIconView = findViewById(R.id.group_view)
    }

    fun showGroupIcon() {
        // The image's color filter is cleared even when the image is being hidden, so a later
        // showImage does not inherit it.
        imageView?.clearColorFilter()
        imageView?.visibility = View.GONE
        textView?.visibility = View.GONE
        groupIconView?.visibility = View.VISIBLE
    }

    fun showImage() {
        // Only visibility and the color filter change here, so the image shown is whatever
        // drawable was set before.
        imageView?.clearColorFilter()
        imageView?.visibility = View.VISIBLE
        textView?.visibility = View.GONE
        groupIconView?.visibility = View.GONE
    }

    fun setTextViewString(string: String) {
        textView?.visibility = View.VISIBLE
        textView?.text = string
        imageView?.visibility = View.GONE
        groupIconView?.visibility = View.GONE
    }
}
