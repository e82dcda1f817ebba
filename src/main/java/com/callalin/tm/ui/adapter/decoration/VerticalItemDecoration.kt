/*
 * Sets the top and bottom offsets for the rows of a vertical list from each row's adapter
 * position. Only the first row gets a top offset, and the last row's bottom offset can differ from
 * the one used for the other rows.
 */
package com.callalin.tm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.util.UnitUtil

/**
 * Vertical list spacing in dp: FIRST_ROW_PADDING above the first item, ITEM_PADDING below every
 * item, and LAST_ROW_PADDING below the last one instead.
 */
class VerticalItemDecoration(
    private val FIRST_ROW_PADDING: Float = 0f,
    private val ITEM_PADDING: Float = 10f,
    private val LAST_ROW_PADDING: Float = ITEM_PADDING,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A row whose adapter position can't be resolved keeps the rect RecyclerView passed in.
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount

        if (position == 0) {
            outRect.top = UnitUtil.dpToPx(view.context, FIRST_ROW_PADDING).toInt()
        }
        // A single row is both first and last, so it gets FIRST_ROW_PADDING above and
        // LAST_ROW_PADDING below, which is 0dp and 10dp with the defaults.
        outRect.bottom = if (position == itemCount - 1) {
            UnitUtil.dpToPx(view.context, LAST_ROW_PADDING).toInt()
        } else {
            UnitUtil.dpToPx(view.context, ITEM_PADDING).toInt()
        }
    }
}
