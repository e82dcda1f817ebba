/*
 * Sets the left and right spacing of each item in a horizontal RecyclerView from the item's
 * adapter position. The two outer ends get a wider gap than the sides of the items between them,
 * and RecyclerView asks for these offsets once per child during layout.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Spacing for the friend character widgets in My room: 20dp before the first and after the last
 * widget, 4dp on each side of every widget in between.
 */
class FriendCharacterWidgetLinearHorizontalItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // If the adapter position can't be resolved, as for a view that is being removed, the rect
        // is left as RecyclerView passed it in.
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        val edge = UnitUtil.dpToPx(view.context, 20f).toInt()
        val item = UnitUtil.dpToPx(view.context, 4f).toInt()

        outRect.left = if (position == 0) edge else item
        // With a single item, position 0 is also the last position, so that item gets 20dp on both
        // sides. Two neighbouring items end up 8dp apart.
        outRect.right = if (position == itemCount - 1) edge else item
    }
}
