/*
 * Lists Widget previews in a row, loading each widgetPreviewDrawableId through
 * ImageManager.setImageNoCache with a gradient placeholder. It keeps no selection state, and a tap
 * just hands the bound widget to onItemClickListener.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.widget.Widget
import com.callalin.tm.databinding.ItemStandbyHorizontalBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class StandByHorizontalPreviewAdapter(
    var items: MutableList<Widget>,
    private val onItemClickListener: (Widget) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if(holder is AppViewHolder) {
            // Since getItemCount returns items.size, the position is always below the size and the
            // modulo returns it unchanged.
            holder.bind(items[position % items.size])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemStandbyHorizontalBinding.inflate(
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

    inner class AppViewHolder(private val itemBinding: ItemStandbyHorizontalBinding) : BaseViewHolder<Widget>(itemBinding.root) {
        override fun bind(item: Widget) {
            ImageManager.setImageNoCache(itemBinding.root.context, item.widgetPreviewDrawableId, itemBinding.previewIv, ImageManager.PlaceHolderType.BG_GRADATION)
            // The listener is set again on every bind, so a recycled view always reports the
            // widget it currently shows.
            itemBinding.itemBtn.let {
                it.setOnClickListener {
                    onItemClickListener.invoke(item)
                }
            }
        }
    }
}
