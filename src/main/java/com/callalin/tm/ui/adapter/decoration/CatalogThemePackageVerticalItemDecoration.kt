/*
 * Gives each theme package card fixed offsets: 16dp on both sides and 20dp below. Positions in the
 * first row also get 10dp above.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Theme package cards on phones: one card per row in spanCount columns, 16dp side margins, 20dp
 * below each row and 10dp above the first one.
 */
class CatalogThemePackageVerticalItemDecoration(
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val side = UnitUtil.dpToPx(view.context, 16f).toInt()

        outRect.left = side
        outRect.right = side
        // spanCount only decides which positions form the first row; with spanCount 2, positions 0
        // and 1 get the top offset.
        if (position < spanCount) {
            outRect.top = UnitUtil.dpToPx(view.context, 10f).toInt()
        }
        outRect.bottom = UnitUtil.dpToPx(view.context, 20f).toInt()
    }
}
