/*
 * Draws a drawable divider below each visible RecyclerView child, spanning the parent's width
 * inside its horizontal padding.
 */
package com.callalin.platform.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("UseCompatLoadingForDrawables")
internal class NUISimpleDivideDecorator(
    val context: Context,
    private val dividerResourceId: Int,
    private val useLastDivider: Boolean = true,
) : RecyclerView.ItemDecoration() {
    /**
     * Loaded lazily on the first draw. A missing resource leaves it null, and drawing is then
     * skipped.
     */
    private val mDivider: Drawable? by lazy { ContextCompat.getDrawable(context, dividerResourceId) }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (this.mDivider == null) return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Inclusive upper index for the loop. With 5 children it is 4, which draws under all of
        // them, or 3, which skips the last visible child. With no children the range is empty.
        val childCount = parent.childCount - if (useLastDivider) 1 else 2
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + this.mDivider!!.intrinsicHeight

            this.mDivider!!.setBounds(left, top, right, bottom)
            this.mDivider!!.draw(canvas)
        }
    }
}
