/*
 * Renders a row of BgmLibrary buttons from a list of SelectableItem wrappers and reports taps to
 * the caller through onItemClick. Updates arrive through ListAdapter's submitList, where
 * DIFF_CALLBACK matches rows by library id and compares whole wrappers to decide which rows to
 * rebind. Each bind paints the button from the wrapper's isSelected flag, so changing the
 * selection means submitting a list with updated flags rather than changing views directly.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.databinding.ItemBgmTopLibraryBinding
import com.callalin.tm.ui.model.SelectableItem

class BgmTopLibraryAdapter(
    private val onItemClick : (SelectableItem<BgmLibrary>) -> Unit
    ) : ListAdapter<SelectableItem<BgmLibrary>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object{
        private const val TYPE_ITEM = 0
        private const val TYPE_ADD = 1

        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<SelectableItem<BgmLibrary>>() {
                // Two wrappers count as the same row when their libraries share an id, even if
                // their selection differs, so a selection change is handled as a content change of
                // that row.
                override fun areItemsTheSame(old: SelectableItem<BgmLibrary>, new: SelectableItem<BgmLibrary>): Boolean {
                    return old.item.id == new.item.id
                }

                override fun areContentsTheSame(
                    old: SelectableItem<BgmLibrary>,
                    new: SelectableItem<BgmLibrary>
                ): Boolean {
                    // Relies on SelectableItem's equals, and a row is rebound only when this
                    // reports a difference.
                    return old == new
                }
            }
    }

    /**
     * RecyclerView consults this id only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].uniqueKey
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The size check skips binding an ItemViewHolder for a position beyond the current list.
        if(holder is ItemViewHolder && position < currentList.size){
            holder.bind(currentList[position])
        }else if(holder is AddButtonViewHolder){
            holder.bind(currentList[position])
        }
    }

    /**
     * viewType is ignored, so every holder is an ItemViewHolder inflated from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBgmTopLibraryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val itemBinding : ItemBgmTopLibraryBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(item : SelectableItem<BgmLibrary>){
            itemBinding.apply {
                this.btn.text = item.item.getTitle(root.context)
                // Selected items get the selected drawable and the primary text colour, and all
                // others get the default drawable and the secondary colour.
                this.btn.setBackgroundResource(
                    if(item.isSelected)
                        R.drawable.bg_theme_bgm_top_type_button_selected
                    else
                        R.drawable.bg_theme_bgm_top_type_button_default
                )

                this.btn.setTextColor(
                    ContextCompat.getColor(
                        this.btn.context,
                        if(item.isSelected)
                            R.color.tm_primary_textColor
                        else{
                            R.color.tm_secondary_textColor
                        }
                    )
                )

                // The listener is replaced on every bind, so a recycled holder reports the item it
                // currently shows.
                this.btn.setOnClickListener { onItemClick(item) }
            }
        }
    }

    inner class AddButtonViewHolder(private val itemBinding : ItemBgmTopLibraryBinding) : RecyclerView.ViewHolder(itemBinding.root){
        /**
         * Styles the button from isSelected the same way ItemViewHolder does, but does not set its
         * text.
         */
        fun bind(item : SelectableItem<BgmLibrary>){
            itemBinding.apply {
                this.btn.setBackgroundResource(
                    if(item.isSelected)
                        R.drawable.bg_theme_bgm_top_type_button_selected
                    else
                        R.drawable.bg_theme_bgm_top_type_button_default
                )

                this.btn.setTextColor(
                    ContextCompat.getColor(
                        this.btn.context,
                        if(item.isSelected)
                            R.color.tm_primary_textColor
                        else{
                            R.color.tm_secondary_textColor
                        }
                    )
                )

                this.btn.setOnClickListener { onItemClick(item) }
            }
        }
    }
}
