/*
 * Displays sticker images from a mutable ImageContent list and calls onClickSticker with the
 * tapped sticker, while addList appends further batches to that same list.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ItemBottomSheetStickerBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class BottomSheetDialogStickerRecyclerViewAdapter(var stickers :ArrayList<ImageContent> , private val onClickSticker : (ImageContent) -> Unit) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StickerViewHolder.
        val vh = holder as StickerViewHolder
        vh.bind(stickers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemBottomSheetStickerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return StickerViewHolder(binding)
    }

    fun addList(notifyList : List<ImageContent>) {
        // Only the first element of the incoming batch is checked: if it is already present the
        // whole batch is skipped, and otherwise all of it is appended. An empty batch throws
        // IndexOutOfBoundsException here.
        if (!stickers.contains(notifyList[0])) {
            stickers.addAll(notifyList)
            // Redraws every row, since the appended range is not reported separately.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    inner class StickerViewHolder(private val itemBinding : ItemBottomSheetStickerBinding) : BaseViewHolder<ImageContent>(itemBinding.root){
        override fun bind(item: ImageContent) {
            itemBinding.apply {
                ImageManager.setImage(itemBinding.root.context,item.resUrl01,imageView,ImageManager.PlaceHolderType.BG_GRADATION)
                itemBtn.setOnClickListener { onClickSticker(item) }
            }
        }

    }
}
