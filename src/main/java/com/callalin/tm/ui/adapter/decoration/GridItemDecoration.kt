/*
 * Spreads one fixed gap across the columns of a grid so that every cell loses the same width to
 * spacing. The column is taken as position modulo spanCount, which matches the layout only when
 * every item takes exactly one span.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Even gaps of gapDP between the cells of a grid with spanCount columns, and the same gap on the
 * outer edges, so every cell gets the same width.
 */
class GridItemDecoration(
    private val spanCount: Int,
    private val gapDP: Float = 14f,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val gap = UnitUtil.dpToPx(view.context, gapDP).toInt()
        // A spanCount of zero makes this modulo throw ArithmeticException.
        val column = position % spanCount

        // Each column gives up the same share of the gaps: for 2 columns and a 14dp gap, the
        // left column gets 14/7 and the right one 7/14.
        outRect.left = gap - column * gap / spanCount
        // Each product is divided with integer division after multiplying. For 3 columns and a
        // 14px gap the left offsets are 14, 10 and 5 and the right offsets are 4, 9 and 14, so
        // each inner gap is still 4+10 or 9+5, which is 14.
        outRect.right = (column + 1) * gap / spanCount
        // Only the first row gets a top gap, but every row gets a bottom gap, so rows end up
        // exactly one gap apart.
        if (position < spanCount) {
            outRect.top = gap
        }
        outRect.bottom = gap
    }
}
