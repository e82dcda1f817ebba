/*
 * Pads the cards of a horizontal ranking list by adapter position, with a wider gap at the two
 * ends than between cards. Each card contributes half of the inner gap on each of its sides.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Spacing for a horizontal ranking row: 16dp before the first card and after the last one, 8dp
 * between cards.
 */
class RankingHorizontalDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        val edge = UnitUtil.dpToPx(view.context, 16f).toInt()
        // toInt drops the fraction of the converted value, so a result such as 10.5 becomes 10,
        // and the gap between two cards is twice the truncated value.
        val half = UnitUtil.dpToPx(view.context, 4f).toInt()

        outRect.left = if (position == 0) edge else half
        outRect.right = if (position == itemCount - 1) edge else half
    }
}
