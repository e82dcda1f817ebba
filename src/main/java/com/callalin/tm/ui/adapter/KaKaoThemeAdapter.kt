/*
 * Shows theme images in one of two row layouts and passes the tapped image to onClickBgItem. The
 * adapter-wide viewType is returned for every position, so onCreateViewHolder builds one layout
 * for all rows, and onBindViewHolder sends each row to the holder class it finds. addList appends
 * a later page to bgItems and redraws every row.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ItemKakaotalkThemeGridBinding
import com.callalin.tm.databinding.ItemKakaotalkThemeHorizontalBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class KaKaoThemeAdapter(
    var bgItems: ArrayList<ImageContent>,
    var viewType: Int = 0,
    private val onClickBgItem: ( item: ImageContent ) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {


    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Both holder types bind the item at the same index; a holder of any other class is left
        // unbound.
        if(holder is BgViewHolder) holder.bind(bgItems[position])
        else if(holder is BgGridViewHolder) holder.bind(bgItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // 0 selects the horizontal layout, and any other value, such as 1, selects the grid
        // layout.
        return if(viewType == 0) {
            val binding = ItemKakaotalkThemeHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BgViewHolder(binding)
        } else {
            val binding = ItemKakaotalkThemeGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BgGridViewHolder(binding)
        }
    }

    fun addList(notifyList: List<ImageContent>){
        // Only the first incoming item is checked. A batch whose first item is already in bgItems
        // is dropped whole, so the same page is not appended twice.
        if(!bgItems.contains(notifyList[0])) {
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

    inner class BgGridViewHolder(private val itemBinding: ItemKakaotalkThemeGridBinding) : BaseViewHolder<ImageContent>(itemBinding.root){
        override fun bind(item: ImageContent) {
            // thumbUrl01 may hold several URLs joined by "|", and only the first is loaded. For
            // example, "a.jpg|b.jpg" loads "a.jpg", and a value with no "|" is used whole.
            val thumbUrl = item.thumbUrl01.split("|")[0]
            ImageManager.setImage(itemBinding.root.context,thumbUrl,itemBinding.imageView, ImageManager.PlaceHolderType.BG_GRADATION)
            itemBinding.itemBtn.setOnClickListener {
                onClickBgItem(item)
            }
        }
    }

    inner class BgViewHolder(private val itemBinding: ItemKakaotalkThemeHorizontalBinding) : BaseViewHolder<ImageContent>(itemBinding.root){
        override fun bind(item: ImageContent) {
            val thumbUrl = item.thumbUrl01.split("|")[0]
            ImageManager.setImage(itemBinding.root.context,thumbUrl,itemBinding.imageView, ImageManager.PlaceHolderType.BG_GRADATION)
            itemBinding.itemBtn.setOnClickListener {
                onClickBgItem(item)
            }
        }
    }
}
