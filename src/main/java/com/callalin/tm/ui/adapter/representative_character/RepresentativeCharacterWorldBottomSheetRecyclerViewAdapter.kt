/*
 * Lists worlds as bottom-sheet rows, each a Pair of a world id string and a label. bind shows the
 * label as text, picks the icon from the id through WorldIconUtil, and passes the whole pair to
 * onItemClick when the row button is tapped. onBindViewHolder binds worlds[position] into rows
 * that onCreateViewHolder inflates from the same row layout the account list uses.
 */
package com.callalin.tm.ui.adapter.representative_character

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.R
import com.callalin.tm.databinding.ItemRepresentativeCharacterBottomSheetBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.WorldIconUtil
import com.callalin.tm.util.image.ImageManager

class RepresentativeCharacterWorldBottomSheetRecyclerViewAdapter(var worlds:List<Pair<String, String>>,
private val onItemClick: (Pair<String, String>) -> Unit) : RecyclerView.Adapter<BaseViewHolder<Pair<String, String>>>() {

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Pair<String, String>>, position: Int) {
        holder.bind(worlds[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Pair<String, String>> {
        val binding = ItemRepresentativeCharacterBottomSheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    override fun getItemCount() = worlds.size

    inner class ItemViewHolder(private val itemBinding: ItemRepresentativeCharacterBottomSheetBinding) :
        BaseViewHolder<Pair<String, String>>(itemBinding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(item: Pair<String, String>) {
            itemBinding.root.context.getDrawable(R.drawable.thanos_ic_navigator_shop)
            // item.first is parsed as a Long: "12" gives 12, while a non-numeric value such as
            // "abc" gives -1. That number goes to getWorldIconResource, and the resulting drawable
            // is loaded with no placeholder.
            ImageManager.setImage(itemBinding.root.context,
                itemBinding.root.context.getDrawable(WorldIconUtil.getWorldIconResource(item.first.toLongOrNull() ?: -1)),itemBinding.itemIv, ImageManager.PlaceHolderType.NONE)
            itemBinding.itemTv.text = item.second
            itemBinding.itemBtn.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
