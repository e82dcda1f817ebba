/*
 * Shows a list of ImageContent thumbnails in a RecyclerView using one of three item layouts
 * (horizontal, vertical or sticker), and the viewType property chooses that layout for the whole
 * list. getItemViewType returns that property for every position, and onCreateViewHolder turns it
 * into the matching holder. onBindViewHolder then passes the item at the position to that holder.
 * Each holder loads item.thumbUrl01 through ImageManager with a gradient placeholder and sends
 * taps on its button to the onClickBgItem callback given to the constructor.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ItemGoodnoteHorizontalBinding
import com.callalin.tm.databinding.ItemGoodnoteStickerBinding
import com.callalin.tm.databinding.ItemGoodnoteVerticalBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

/**
 * bgItems and viewType are public vars that the adapter reads live, so a caller that reassigns
 * either must notify the adapter before RecyclerView re-queries it; viewType defaults to 0, the
 * horizontal layout.
 */
class GoodNoteAdapter(
    var bgItems: List<ImageContent>,
    var viewType: Int = 0,
    private val onClickBgItem: (item: ImageContent) -> Unit,
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // Branches on the holder's concrete class, and each branch binds the element of
            // bgItems at the same position, so position must stay below bgItems.size.
            when (holder) {
                is HorizontalViewHolder -> {
                    holder.bind(bgItems[position])
                }
                is VerticalViewHolder -> {
                    holder.bind(bgItems[position])
                }
                is StickerViewHolder -> {
                    holder.bind(bgItems[position])
                }
            }
        }
    
        /**
         * The viewType parameter shadows the property of the same name; it holds whatever
         * getItemViewType returned, which here is the property's value.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            // Example: 0 inflates the horizontal layout and 1 the vertical one, while any other
            // value, such as 2 or -1, falls to the sticker layout; attachToParent is false because
            // RecyclerView adds the view itself.
            return when (viewType) {
                0 -> HorizontalViewHolder(
                    ItemGoodnoteHorizontalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                1 -> VerticalViewHolder(
                    ItemGoodnoteVerticalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                else -> StickerViewHolder(
                    ItemGoodnoteStickerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    
        override fun getItemCount(): Int {
            return bgItems.size
        }
    
        /**
         * One value for all positions means a single adapter instance never mixes layouts within
         * the list.
         */
        override fun getItemViewType(position: Int): Int {
            return viewType
        }
    
        inner class BgViewHolder(private val itemBinding: ItemGoodnoteHorizontalBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
            override fun bind(item: ImageContent) = with(itemBinding) {
                ImageManager.setImage(
                    itemBinding.root.context, item.thumbUrl01, imageView,
                    ImageManager.PlaceHolderType.BG_GRADATION
                )
                itemBtn.setOnClickListener {
                    onClickBgItem(item)
                }
            }
        }
    
        inner class HorizontalViewHolder(private val itemBinding: ItemGoodnoteHorizontalBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
            override fun bind(item: ImageContent) = with(itemBinding) {
                // BG_GRADATION is the placeholder that ImageManager is asked to use for
                // thumbUrl01.
                ImageManager.setImage(
                    itemBinding.root.context, item.thumbUrl01, imageView,
                    ImageManager.PlaceHolderType.BG_GRADATION
                )
                // The listener is replaced on every bind, so a recycled view reports the item it
                // currently shows and not the one it first displayed.
                itemBtn.setOnClickListener {
                    onClickBgItem(item)
                }
            }
        }
    
        inner class VerticalViewHolder(private val itemBinding: ItemGoodnoteVerticalBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
            override fun bind(item: ImageContent) = with(itemBinding) {
                ImageManager.setImage(
                    itemBinding.root.context, item.thumbUrl01, imageView,
                    ImageManager.PlaceHolderType.BG_GRADATION
                )
                itemBtn.setOnClickListener {
                    onClickBgItem(item)
                }
            }
        }
    
        inner class StickerViewHolder(private val itemBinding: ItemGoodnoteStickerBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
            override fun bind(item: ImageContent) = with(itemBinding) {
                ImageManager.setImage(
                    itemBinding.root.context, item.thumbUrl01, imageView,
                    ImageManager.PlaceHolderType.BG_GRADATION
                )
                itemBtn.setOnClickListener {
                    onClickBgItem(item)
                }
            }
        }
    
    }
