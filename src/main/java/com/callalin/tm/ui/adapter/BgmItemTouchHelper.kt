/*
 * Drives drag-to-reorder and swipe-toward-start gestures for a BgmLibraryDetailAdapter list.
 * During a drag, onMove shifts rows on screen with notifyItemMoved and repeats each step in
 * pendingList, which is a copy taken from the adapter on the first move. When the gesture ends,
 * clearView submits that copy. Swipes only report the row's position through onItemSwiped and
 * leave any list change to the caller.
 */
package com.callalin.tm.ui.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.ui.model.SelectableItem
import java.util.Collections

class BgmItemTouchHelper(
    private val adapter: BgmLibraryDetailAdapter,
    private val isDragEnabled: (() -> Boolean),
    private val onItemSwiped: (Int) -> Unit,
    private val onItemMoved: (String) -> Unit
) : ItemTouchHelper.Callback() {
    /**
     * Working copy of the list for the current drag. It stays null until a drag moves a row, and
     * every clearView resets it to null.
     */
    private var pendingList: MutableList<SelectableItem<BgmInfo>>? = null


    private fun clearCanvas(c: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        val paint = Paint().apply {
            xfermode =
                PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        c.drawRect(left, top, right, bottom, paint)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // This runs only when a drag actually moved rows. Animations are switched off and the
        // shared isNothing flag is raised before the delayed submit, and both are restored in the
        // commit callback, so they stay set until the adapter has applied the list.
        pendingList?.let { list ->
            val savedAnimator = recyclerView.itemAnimator
            recyclerView.itemAnimator = null

            BgmLibraryDetailAdapter.isNothing = true

            recyclerView.postDelayed({
                adapter.submitList(list.toList()) {
                    recyclerView.itemAnimator = savedAnimator
                    BgmLibraryDetailAdapter.isNothing = false
                }
            },100)
        }

        pendingList = null
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags =
            if (isDragEnabled()) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        val swipeFlags = ItemTouchHelper.START
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        // Reports the tag of whichever row ends up in slot 0: the dragged row when it moves to the
        // top, or the target row when the dragged row leaves the top.
        if (toPosition == 0) {
            onItemMoved(viewHolder.itemView.tag.toString())
        } else if (fromPosition == 0) {
            onItemMoved(target.itemView.tag.toString())
        }

        if (pendingList == null) {
            pendingList = adapter.getCurrentListCopy().toMutableList()
        }

        adapter.notifyItemMoved(fromPosition, toPosition)

        pendingList?.let { list ->
            Collections.swap(list, fromPosition, toPosition)
        }

        return true
    }

    override fun isLongPressDragEnabled(): Boolean = isDragEnabled()
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.bindingAdapterPosition
        // Skips holders that are no longer bound to an adapter position.
        if (pos == RecyclerView.NO_POSITION) return
        onItemSwiped(pos)
        viewHolder.itemView.invalidate()
    }

    override fun isItemViewSwipeEnabled(): Boolean = true
}
