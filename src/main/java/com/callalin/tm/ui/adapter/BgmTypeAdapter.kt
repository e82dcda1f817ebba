/*
 * Shows BgmInfo entries as thumbnail-and-title cards from the caller-held bgmInfos list. Each tap
 * is handed back with the tapped item, the whole list and the holder's position. The list is a
 * public var, so a caller that replaces it must also notify the adapter.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.databinding.ItemBgmType2Binding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager
import androidx.recyclerview.widget.RecyclerView

class BgmTypeAdapter(var bgmInfos : List<BgmInfo>,
                     private val onItemClick : (BgmInfo, List<BgmInfo>, Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    init{
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is ItemViewHolder ->{
                holder.bind(bgmInfos[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemBgmType2Binding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bgmInfos.size
    }

    /**
     * Ids are positions, so with stable ids on, an id stays with a slot rather than with a
     * particular BgmInfo.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private inner class ItemViewHolder(private val itemBinding: ItemBgmType2Binding) :
        BaseViewHolder<BgmInfo>(itemBinding.root) {
        override fun bind(item: BgmInfo) {
            itemBinding.apply {
                ImageManager.setImage(itemBinding.root.context,item.thumbnailUrl,thumbnailIv,ImageManager.PlaceHolderType.BG_GRADATION)

                titleTv.text = item.musicTitleKo

                // The position is read when the tap happens, not when the row was bound.
                itemBtn.setOnClickListener {
                    this@BgmTypeAdapter.onItemClick(
                        item, bgmInfos,
                        this@ItemViewHolder.position
                    )
                }
            }
        }

    }
}
