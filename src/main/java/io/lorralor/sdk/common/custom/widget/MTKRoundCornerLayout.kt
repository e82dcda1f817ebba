/*
 * Draws a LinearLayout with a rounded background that can have a border and a ripple, and can swap
 * its children for a centered progress bar. The constructor reads the styling from XML and calls
 * applyBorder. applyBorder rebuilds the background from the current fields and, when hasLoading is
 * set, creates the progress bar on first use and adds it as a hidden child. The color setters
 * store the new value and call applyBorder again. showLoading and showContent return early when no
 * change is needed, then post to the main looper. There the companion helpers set the visibility
 * of every child and the layout's enabled state.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources

open class MTKRoundCornerLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var progressBar: ProgressBar? = null
    var hasRipple = false
    var hasLoading = false
    var onlyTopRound = false
    /**
     * Null only when the layout is built without attrs; applyBorder then leaves the shape
     * unfilled.
     */
    var backgroundColor: Int? = null
    /**
     * Read as a float and truncated to whole pixels for the stroke; for example, 1.8 draws a 1 px
     * border.
     */
    var borderWidth = 0f
    var borderColor: Int? = null
    /**
     * Corner radius in pixels, resolved from a dimension resource.
     */
    var cornerR = 0f

    companion object {
        private fun applyShowLoading(it: MTKRoundCornerLayout) {
            // The progress bar is a child too, so this loop hides it as well; the last line makes
            // it visible again.
            for(i in 0 until it.childCount) {
                it.getChildAt(i).visibility = View.GONE
            }
            // Disabled while loading, so the layout does not handle clicks.
            it.isEnabled = false
            it.progressBar?.visibility = View.VISIBLE
        }

        /**
         * Makes every child visible, including any that were GONE before loading began, then hides
         * the progress bar again.
         */
        private fun applyShowContent(it: MTKRoundCornerLayout) {
            for(i in 0 until it.childCount) {
                it.getChildAt(i).visibility = View.VISIBLE
            }
            it.isEnabled = true
            it.progressBar?.visibility = View.GONE
        }
    }

    init {
        // With null attrs nothing is read and applyBorder is not called, so no background or
        // progress bar exists until a color setter runs.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, SharedResources.SharedStyleables.roundCornerLayout, 0, 0)
            this.hasRipple = typedArray.getBoolean(SharedResources.SharedStyleables.roundCornerLayoutHasRipple, false)
            this.hasLoading = typedArray.getBoolean(SharedResources.SharedStyleables.roundCornerLayoutHasLoading, false)
            this.onlyTopRound = typedArray.getBoolean(SharedResources.SharedStyleables.roundCornerLayoutOnlyTopRound, false)
            this.backgroundColor = typedArray.getColor(SharedResources.SharedStyleables.roundCornerLayoutBackgroundColor, context.getColor(SharedResources.SharedColors.defaultBackground))
            this.borderWidth = typedArray.getFloat(SharedResources.SharedStyleables.roundCornerLayoutBorderWidth, 0f)
            this.borderColor = typedArray.getColor(SharedResources.SharedStyleables.roundCornerLayoutBorderColor, context.getColor(SharedResources.SharedColors.defaultBorder))
            // The attribute holds a resource id that is then resolved to a dimension; without it,
            // the shared default radius is used.
            this.cornerR = resources.getDimension(typedArray.getResourceId(SharedResources.SharedStyleables.roundCornerLayoutCornerR, SharedResources.SharedDimens.defaultCornerRadius))
            typedArray.recycle()
            // borderColor was just set from getColor, so it is non-null here.
            applyBorder(borderColor!!, borderWidth)
        }
    }

    fun setBackgroundColorValue(value: Int) {
        backgroundColor = value
        // Uses the default border color when the layout was built without attrs and borderColor is
        // still null.
        applyBorder(borderColor ?: context.getColor(SharedResources.SharedColors.defaultBorder), borderWidth)
    }

    fun setBorderColorValue(value: Int) {
        borderColor = value
        applyBorder(value, borderWidth)
    }

    // Builds the rounded background and, when loading is enabled, adds a hidden progress bar.
    private fun applyBorder(
        borderColor: Int,
        borderWidth: Float
    ) {
        val rippleColor = ColorStateList.valueOf(context.getColor(SharedResources.SharedColors.ripple))
        val shape = GradientDrawable()
        shape.setStroke(borderWidth.toInt(), borderColor)
        backgroundColor?.let { shape.setColor(it) }
        if(onlyTopRound) {
            // Radii come in x/y pairs clockwise from top-left, so the first four values round the
            // two top corners and the last four leave the bottom square.
            shape.cornerRadii = floatArrayOf(cornerR, cornerR, cornerR, cornerR, 0f, 0f, 0f, 0f)
        }
        else
            shape.cornerRadius = cornerR

        if(hasRipple) {
            // With no mask layer, the ripple is clipped to the rounded shape beneath it.
            background = RippleDrawable(rippleColor, shape, null)
            isHapticFeedbackEnabled = true
        }
        else
            background = shape
        if(hasLoading) {
            // Later calls from the color setters reuse the existing bar and update only its size,
            // tint and params, so it is added once.
            val isNew = progressBar == null
            if(isNew)
                progressBar = ProgressBar(context)
            // Width and height both use the pixel value Util.dpToPx returns for 24, truncated to
            // an Int.
            val size = Util.dpToPx(context, 24f).toInt()
            val params = LayoutParams(size, size)
            params.gravity = Gravity.CENTER
            // A bar on the default background gets its own loading tint; any other fill, or none,
            // gets the foreground color.
            if(this.backgroundColor == context.getColor(SharedResources.SharedColors.defaultBackground))
                progressBar?.indeterminateTintList = ColorStateList.valueOf(context.getColor(SharedResources.SharedColors.loadingOnDefaultBackground))
            else
                progressBar?.indeterminateTintList = ColorStateList.valueOf(context.getColor(SharedResources.SharedColors.foreground))
            progressBar?.layoutParams = params
            if(isNew) {
                progressBar?.visibility = View.GONE
                progressBar?.let { addView(it) }
            }
        }
    }

    fun showLoading() {
        // Returns when loading is off or the bar is already visible. The check reads the current
        // visibility, so two calls made before the first post runs are both posted.
        if(!hasLoading || (progressBar != null && progressBar?.visibility == View.VISIBLE))
            return

        Handler(Looper.getMainLooper()).post { applyShowLoading(this) }
    }

    fun showContent() {
        // Also returns when the bar is already GONE, as it is right after construction.
        if(!hasLoading || (progressBar != null && progressBar?.visibility == View.GONE))
            return

        Handler(Looper.getMainLooper()).post { applyShowContent(this) }
    }
}
