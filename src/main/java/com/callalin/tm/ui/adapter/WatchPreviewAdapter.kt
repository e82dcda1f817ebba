/*
 * Shows image thumbnails as circular previews in a RecyclerView, in either a horizontal or a grid
 * oval layout chosen once by the type string. getItemViewType turns type into 0 or 1,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to that
 * holder. The holder loads thumbUrl01 through ImageManager and forwards taps on its button to
 * onItemClickListener. addList appends further items to the shared list and redraws everything.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ItemWatchGridOvalBinding
import com.callalin.tm.databinding.ItemWatchHorizontalOvalBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class WatchPreviewAdapter(
    var items: ArrayList<ImageContent>,
    private val type: String = "Horizontal",
    private val onItemClickListener: (item: ImageContent) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == 0) {
            HorizontalOvalHolder(
                ItemWatchHorizontalOvalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            GridOvalHolder(
                ItemWatchGridOvalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same view type: 0 only when type equals "Horizontal" exactly, so
        // "horizontal" in lower case yields 1 and the grid layout.
        return if (type == "Horizontal") 0 else 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is HorizontalOvalHolder -> {
                // The modulo keeps the index inside items; since getItemCount equals items.size it
                // leaves position unchanged, e.g. position 4 of 5 items stays 4.
                holder.bind(items[position % items.size])
            }

            else -> {
                (holder as GridOvalHolder).bind(items[position % items.size])
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
    }

    fun addList(notifyList: List<ImageContent>) {
        // Only the first incoming item is checked against items, so a batch whose first item is
        // already present is skipped whole, while an empty batch is ignored.
        if (notifyList.isNotEmpty() && !items.contains(notifyList[0])) {
            items.addAll(notifyList)
            // No range is reported, so every visible row is rebound.
            notifyDataSetChanged()
        }
    }

    inner class HorizontalOvalHolder(private val itemBinding: ItemWatchHorizontalOvalBinding) :
        BaseViewHolder<ImageContent>(itemBinding.root) {
        override fun bind(item: ImageContent) {
            ImageManager.setImageCircle(
                itemBinding.root.context,
                item.thumbUrl01,
                itemBinding.previewIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
            itemBinding.itemBtn.setOnClickListener {
                onItemClickListener(item)
            }
        }

    }

    inner class GridOvalHolder(private val itemBinding: ItemWatchGridOvalBinding) :
        BaseViewHolder<ImageContent>(itemBinding.root) {
        override fun bind(item: ImageContent) {
            ImageManager.setImageCircle(
                itemBinding.root.context,
                item.thumbUrl01,
                itemBinding.previewIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
            itemBinding.itemBtn.setOnClickListener {
                onItemClickListener(item)
            }

        }

    }

}
