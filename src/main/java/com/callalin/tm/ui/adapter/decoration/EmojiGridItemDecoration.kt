/*
 * Spaces a spanCount-column emoji grid with an 8dp gap between columns and between rows, and
 * leaves the outer edges without any offset.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Spacing for the emoji grid: 8dp between cells, none on the outer edges.
 */
class EmojiGridItemDecoration(
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val gap = UnitUtil.dpToPx(view.context, 8f).toInt()
        val column = position % spanCount

        // Example: spanCount 4 and a 16px gap give left/right offsets of 0/12, 4/8, 8/4 and 12/0.
        // The outer columns sit flush with the edges, and neighbours are 16px apart. Integer
        // division can drop a pixel when the gap does not divide evenly.
        outRect.left = column * gap / spanCount
        outRect.right = gap - (column + 1) * gap / spanCount
        // Rows after the first are pushed down by the gap.
        if (position >= spanCount) {
            outRect.top = gap
        }
    }
}
