/*
 * Shows BGM libraries as rows with a title, a thumbnail and an optional more button, diffing
 * submitted lists through DIFF_CALLBACK. Each bind defers its view updates to a runnable posted on
 * the row root. Clicks go to the two constructor callbacks with the library and either the
 * thumbnail view or a position.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.databinding.ItemBgmLibraryToListBinding
import com.callalin.tm.util.image.ImageManager

class BgmLibraryAdapter(private val isVisibilityMoreBtn:Boolean, private val onItemClick: (BgmLibrary, ImageView) -> Unit, private val onMoreClick : (BgmLibrary, Float, Float) -> Unit) :
    ListAdapter<BgmLibrary, BgmLibraryAdapter.ItemViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBgmLibraryToListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val itemBinding: ItemBgmLibraryToListBinding) :
        RecyclerView.ViewHolder(itemBinding.root){

            fun bind(item: BgmLibrary) {
                // All view updates run in a posted runnable, so they take effect on a later turn
                // of the main thread's message queue rather than inside onBindViewHolder.
                itemBinding.root.post {
                    itemBinding.titleTv.text = item.getTitle(itemBinding.root.context)
                    itemBinding.thumbIv.clipToOutline = true

                    if (item.thumbnailUrl.isEmpty()) {
                        itemBinding.thumbIv.setImageDrawable(null)
                        itemBinding.thumbIv.setBackgroundResource(R.drawable.background_nearly_black)
                    } else {
                        // Resource id 0 removes the dark background that a recycled row may still
                        // carry from an item with no thumbnail.
                        itemBinding.thumbIv.setBackgroundResource(0)
                        com.callalin.tm.util.image.ImageManager.setImage(
                            itemBinding.thumbIv.context,
                            item.thumbnailUrl,
                            itemBinding.thumbIv,
                            ImageManager.PlaceHolderType.NONE
                        )
                    }

                    itemBinding.root.setOnClickListener {
                        onItemClick(item, itemBinding.thumbIv)
                    }


                    // Both branches set the visibility of both views, so a recycled holder never
                    // keeps the other state.
                    if(isVisibilityMoreBtn){
                        itemBinding.moreBtn.visibility = View.VISIBLE
                        itemBinding.floatingIv.visibility = View.VISIBLE
                        itemBinding.moreBtn.setOnClickListener {
                            // Passes the button's x relative to its parent and the row's y
                            // relative to the RecyclerView, not screen coordinates.
                            onMoreClick(item,itemBinding.moreBtn.x,itemBinding.root.y)
                        }
                    }else{
                        itemBinding.moreBtn.visibility = View.GONE
                        itemBinding.floatingIv.visibility = View.GONE
                    }
                }
            }
        }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BgmLibrary>() {
            override fun areItemsTheSame(oldItem: BgmLibrary, newItem: BgmLibrary): Boolean {
                // Identity needs both id and thumbnailUrl to match, so a library whose thumbnail
                // changes is treated as removed and re-inserted rather than updated.
                return oldItem.thumbnailUrl == newItem.thumbnailUrl && oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BgmLibrary, newItem: BgmLibrary): Boolean {
                return oldItem == newItem
            }
        }
    }

    }
