/*
 * Spaces the cells of a grid with spanCount columns. Each cell takes part of a 10dp column gap on
 * its left and right and gets 20dp below it. Cells in the first row also get 10dp above.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Theme package cards on tablets: spanCount columns, 10dp between columns and 20dp below each
 * row. The side padding is set on the RecyclerView itself.
 */
class CatalogThemePackageGridItemDecoration(
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val gap = UnitUtil.dpToPx(view.context, 10f).toInt()
        val column = position % spanCount

        // The gap is split so every cell loses the same width and neighbours are exactly one gap
        // apart. Example: spanCount 3 and a 30px gap give the columns left/right offsets of 0/20,
        // 10/10 and 20/0, and each pair of neighbours adds up to 30.
        outRect.left = column * gap / spanCount
        outRect.right = gap - (column + 1) * gap / spanCount
        if (position < spanCount) {
            outRect.top = gap
        }
        outRect.bottom = gap * 2
    }
}
