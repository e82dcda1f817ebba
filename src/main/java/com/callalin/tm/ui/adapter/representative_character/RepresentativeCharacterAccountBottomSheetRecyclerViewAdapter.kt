/*
 * Lists accounts as bottom-sheet rows. Each account is a Pair, and its second value is shown as
 * text next to a fixed person icon. The first value is not displayed, but it travels with the pair
 * to onItemClick when the row button is tapped. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder binds accounts[position]. accounts is a public var, so a caller that swaps it
 * must also notify the adapter.
 */
package com.callalin.tm.ui.adapter.representative_character

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.R
import com.callalin.tm.databinding.ItemRepresentativeCharacterBottomSheetBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class RepresentativeCharacterAccountBottomSheetRecyclerViewAdapter(var accounts:List<Pair<String, String>>,
private val onItemClick: (Pair<String, String>) -> Unit) : RecyclerView.Adapter<BaseViewHolder<Pair<String, String>>>() {

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Pair<String, String>>, position: Int) {
        holder.bind(accounts[position])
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

    override fun getItemCount() = accounts.size

    inner class ItemViewHolder(private val itemBinding: ItemRepresentativeCharacterBottomSheetBinding) :
        BaseViewHolder<Pair<String, String>>(itemBinding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(item: Pair<String, String>) {
            // Every row gets the same drawable, loaded through this row's context and passed to
            // ImageManager with no placeholder.
            ImageManager.setImage(itemBinding.root.context,itemBinding.root.context.getDrawable(R.drawable.arca_icon_person_opacity_70),itemBinding.itemIv, ImageManager.PlaceHolderType.NONE)
            itemBinding.itemTv.text = item.second
            itemBinding.itemBtn.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
