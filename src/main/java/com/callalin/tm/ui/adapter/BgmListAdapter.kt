/*
 * Binds a plain list of BgmInfo to horizontal item views, each showing a thumbnail with a gradient
 * placeholder and the musicTitleKo title. A tap hands the item, the whole list and its position to
 * the callback. The list is a public var whose assignment triggers no notify call, so whoever
 * replaces it must notify the adapter.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.databinding.ItemBgmBinding
import com.callalin.tm.util.image.ImageManager

class BgmListAdapter(
    var list: List<BgmInfo>,
    private val itemClickListener: (BgmInfo, List<BgmInfo>, Int) -> Unit
) : RecyclerView.Adapter<com.callalin.tm.util.BaseViewHolder<*>>() {

    init {
        // With stable ids off, RecyclerView does not use the position-based value from getItemId
        // to track item identity.
        setHasStableIds(false)
    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.callalin.tm.util.BaseViewHolder<*> {
        val binding = ItemBgmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: com.callalin.tm.util.BaseViewHolder<*>,
        position: Int
    ) {
        when (holder) {
            is ItemViewHolder -> holder.bind(list[position], position)
        }
    }

    private inner class ItemViewHolder(private val itemBinding: ItemBgmBinding) :
        com.callalin.tm.util.BaseViewHolder<BgmInfo>(itemBinding.root) {

        /**
         * onBindViewHolder calls only the two-argument bind, so this override exists only to
         * satisfy the base class.
         */
        override fun bind(item: BgmInfo) {
            // do nothing
        }

        fun bind(item: BgmInfo, position: Int) {
            itemBinding.apply {
                imageView.let {
                    ImageManager.setImage(
                        context = root.context,
                        src = item.thumbnailUrl,
                        target = it,
                        placeHolderType = ImageManager.PlaceHolderType.BG_GRADATION,
                    )
                }
                titleTv.text = item.musicTitleKo
                // The position is fixed at bind time, while list is read from the adapter property
                // when the tap happens.
                itemBtn.setOnClickListener { itemClickListener(item, list, position) }
            }
        }
    }
}
