/*
 * Shows StandByItem previews in a grid and tracks one selected row in selectedPosition. Each
 * holder stores its adapter position before bind, so the click handler and the selected-state
 * check can compare it with selectedPosition. A click only assigns the field and calls back, so
 * rows are redrawn only through notifyItemChanged, for example via selectedPosition().
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.StandByItem
import com.callalin.tm.databinding.ItemWidgetBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class StandByGridAdapter(
    var items: MutableList<StandByItem>,
    private val onItemClickListener: (StandByItem) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * NO_POSITION (-1) means that no row is selected.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if(holder is AppViewHolder) {
            // Must come before bind, because bind reads the stored position for the highlight and
            // captures it in the click listener.
            holder.setPosition(position)
            // itemCount equals items.size, so the modulo leaves the position unchanged, for
            // example position 2 with 5 items stays 2.
            holder.bind(items[position % items.size])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemWidgetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AppViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
    }

    override fun getItemCount(): Int {
        return if(items.isNotEmpty()) {
            items.size
        } else {
            0
        }
    }

    /**
     * The old row is refreshed only when it lies within 0 until itemCount, which skips
     * NO_POSITION. The new position is notified without a range check. Moving from 1 to 4 rebinds
     * rows 1 and 4.
     */
    fun selectedPosition(position: Int) {
        val totalItems = itemCount
        selectedPosition.let {
            if(it >= 0 && it < totalItems) {
                notifyItemChanged(it)
            }
        }
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    inner class AppViewHolder(private val itemBinding: ItemWidgetBinding) : BaseViewHolder<StandByItem>(itemBinding.root) {
        private var position: Int = RecyclerView.NO_POSITION
        override fun bind(item: StandByItem) {
            ImageManager.setImageNoCache(itemBinding.root.context, item.imgResources, itemBinding.previewIv, ImageManager.PlaceHolderType.BG_GRADATION)
            itemBinding.itemBtn.apply btn@ {
                setOnClickListener {
                    selectedPosition = position
                    onItemClickListener.invoke(item)
                }
                this@btn.isSelected = selectedPosition == position
            }
        }

        fun setPosition(position: Int) { this.position = position }
    }
}
