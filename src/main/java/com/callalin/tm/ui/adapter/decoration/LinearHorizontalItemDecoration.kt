/*
 * Gives each item of a horizontal list a left and a right offset based on its adapter position.
 * The constructor chooses the dp values for the two outer ends and for the inner sides, and both
 * are converted to pixels on every call.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Horizontal list spacing in dp: EDGE_PADDING before the first item and after the last one, and
 * ITEM_PADDING on each side of every item in between.
 */
class LinearHorizontalItemDecoration(
    private val EDGE_PADDING: Float = 16f,
    private val ITEM_PADDING: Float = 5f,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no resolvable adapter position keep the rect unchanged.
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        val edge = UnitUtil.dpToPx(view.context, EDGE_PADDING).toInt()
        val item = UnitUtil.dpToPx(view.context, ITEM_PADDING).toInt()

        outRect.left = if (position == 0) edge else item
        // With a single item both checks hold, so it gets EDGE_PADDING on each side. Adjacent
        // inner items sit twice ITEM_PADDING apart, which is 10dp with the defaults.
        outRect.right = if (position == itemCount - 1) edge else item
    }
}
