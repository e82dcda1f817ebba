/*
 * Gives every page the same left and right offset without looking up its position. Neighbouring
 * pages therefore sit 16dp apart, and the first and last pages get no wider edge.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Pages of the standby ViewPager2: the list there is endless, so every page gets the same 8dp on
 * both sides.
 */
class StandbyHorizontalDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No NO_POSITION check is needed because the offset doesn't depend on which page this is.
        val side = UnitUtil.dpToPx(view.context, 8f).toInt()
        outRect.left = side
        outRect.right = side
    }
}
