/*
 * Shows widget previews in a single row layout and passes the tapped Widget to onClickItem.
 * getItemCount and onBindViewHolder read items directly, so a replaced list only appears after the
 * caller notifies the adapter.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.widget.Widget
import com.callalin.tm.databinding.ItemWidgetBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class MainWidgetRecyclerViewAdapter(
    var items: List<Widget>,
    private val onClickItem: (Widget) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if(holder is WidgetViewHolder) holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
    }
    override fun getItemCount(): Int = items.size

    inner class WidgetViewHolder(private val itemBinding: ItemWidgetBinding) : BaseViewHolder<Widget>(itemBinding.root){
        override fun bind(item: Widget) {
            // The preview is loaded from the widget's drawable id through ImageManager's no-cache
            // call, with the BG_GRADATION placeholder type.
            ImageManager.setImageNoCache(itemBinding.root.context,item.widgetPreviewDrawableId, itemBinding.previewIv, ImageManager.PlaceHolderType.BG_GRADATION)

            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            itemBinding.itemBtn.setOnClickListener {
                onClickItem(item)
            }
        }
    }
}
