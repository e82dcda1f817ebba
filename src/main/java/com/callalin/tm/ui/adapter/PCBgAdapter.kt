/*
 * Lists background images in either a horizontal or a vertical row layout and passes the tapped
 * image to onClickBgItem. The same viewType value is returned for every position, so all rows
 * share one layout, chosen when the adapter is built or when the field is set. onBindViewHolder
 * matches the holder class to bind it, and addList grows bgItems with a later page and refreshes
 * all rows.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ItemPcBgHorizontalBinding
import com.callalin.tm.databinding.ItemPcBgVerticalBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class PCBgAdapter(
    var bgItems: ArrayList<ImageContent>,
    var viewType: Int = 0,
    private val onClickBgItem: (item: ImageContent) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is HorizontalViewHolder -> holder.bind(bgItems[position])
            is GridViewHolder -> holder.bind(bgItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // 0 gives HorizontalViewHolder; every other value gives GridViewHolder with the vertical
        // binding.
        return if (viewType == 0) {
            val binding = ItemPcBgHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HorizontalViewHolder(binding)
        } else {
            val binding = ItemPcBgVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GridViewHolder(binding)
        }
    }

    fun addList(notifyList: List<ImageContent>) {
        // A batch is added only when its first element is not in bgItems; the other elements are
        // not checked. notifyDataSetChanged then rebinds every visible row.
        if (!bgItems.contains(notifyList[0])) {
            bgItems.addAll(notifyList)
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount(): Int {
        return bgItems.size
    }

    inner class GridViewHolder(private val itemBinding: ItemPcBgVerticalBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
        override fun bind(item: ImageContent) {
            // Unlike the theme adapter, this passes thumbUrl01 as it is, without splitting it on
            // "|".
            ImageManager.setImage(itemBinding.root.context, item.thumbUrl01, itemBinding.imageView, ImageManager.PlaceHolderType.BG_GRADATION)
            itemBinding.itemBtn.setOnClickListener {
                onClickBgItem(item)
            }
        }
    }

    inner class HorizontalViewHolder(private val itemBinding: ItemPcBgHorizontalBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
        override fun bind(item: ImageContent) {
            ImageManager.setImage(itemBinding.root.context,item.thumbUrl01, itemBinding.imageView, ImageManager.PlaceHolderType.BG_GRADATION)
            itemBinding.itemBtn.setOnClickListener {
                onClickBgItem(item)
            }
        }
    }
}
