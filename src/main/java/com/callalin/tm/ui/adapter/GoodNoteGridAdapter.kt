/*
 * Binds a list of ImageContent thumbnails to grid item layouts: horizontal for viewType 0,
 * vertical for 1 and sticker for any other value. The viewType property is returned for every
 * position, so one instance shows one layout throughout. onCreateViewHolder maps that value to a
 * holder, and onBindViewHolder passes bgItems[position] to it. Every holder loads thumbUrl01 with
 * a gradient placeholder through ImageManager and forwards its button taps to onClickBgItem.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ItemGoodnoteHorizontalGridBinding
import com.callalin.tm.databinding.ItemGoodnoteStickerGridBinding
import com.callalin.tm.databinding.ItemGoodnoteVerticalGridBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

/**
 * Both bgItems and viewType can be reassigned from outside; the adapter does not notify itself, so
 * the caller must call a notify method after changing them.
 */
class GoodNoteGridAdapter(
    var bgItems: List<ImageContent>,
    var viewType: Int = 0,
    private val onClickBgItem: (item: ImageContent) -> Unit,
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // Every holder that onCreateViewHolder can return matches one of these branches, and
            // each branch binds the item at the same index in bgItems.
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
    
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            // The viewType received here is the property's value as reported by getItemViewType;
            // for example, 1 gives the vertical grid layout and 5 the sticker one.
            return when (viewType) {
                0 -> HorizontalViewHolder(
                    ItemGoodnoteHorizontalGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                1 -> VerticalViewHolder(
                    ItemGoodnoteVerticalGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                else -> StickerViewHolder(
                    ItemGoodnoteStickerGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    
        override fun getItemCount(): Int {
            // An empty bgItems gives zero items, so onBindViewHolder is never asked to index into
            // it.
            return bgItems.size
        }
    
        /**
         * Returning the same type for every position keeps a single grid layout for the whole
         * list.
         */
        override fun getItemViewType(position: Int): Int {
            return viewType
        }
    
        inner class HorizontalViewHolder(private val itemBinding: ItemGoodnoteHorizontalGridBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
            override fun bind(item: ImageContent) = with(itemBinding) {
                ImageManager.setImage(
                    itemBinding.root.context, item.thumbUrl01, imageView,
                    ImageManager.PlaceHolderType.BG_GRADATION
                )
                // Setting the listener during bind, not at creation, ties each tap to the item
                // bound most recently, which matters once RecyclerView reuses holders.
                itemBtn.setOnClickListener {
                    onClickBgItem(item)
                }
            }
        }
    
        inner class VerticalViewHolder(private val itemBinding: ItemGoodnoteVerticalGridBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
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
    
        inner class StickerViewHolder(private val itemBinding: ItemGoodnoteStickerGridBinding) : BaseViewHolder<ImageContent>(itemBinding.root) {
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
