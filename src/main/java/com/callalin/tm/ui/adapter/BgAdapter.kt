/*
 * Displays background image thumbnails as either list rows or grid cells. Both holder types load
 * thumbUrl01 through ImageManager and forward taps to onClickBgItem. The layout is chosen once per
 * adapter by the viewType field: getItemViewType returns it for every position, and
 * onCreateViewHolder builds BgViewHolder for 0 and BgGridViewHolder for any other value. addList
 * appends batches of items to bgItems and redraws the whole list.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ItemBgmakerBgImgBinding
import com.callalin.tm.databinding.ItemBgmakerGridBgImgBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class BgAdapter(
    var bgItems: ArrayList<ImageContent>,
    var viewType: Int = 0,
    private val onClickBgItem: (ImageContent) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    inner class BgViewHolder(private val itemBinding: ItemBgmakerBgImgBinding) :
        BaseViewHolder<ImageContent>(itemBinding.root) {
        override fun bind(item: ImageContent) {
            itemBinding.imageView.apply {
                ImageManager.setImage(
                    itemBinding.root.context,
                    item.thumbUrl01,
                    this as ImageView,
                    ImageManager.PlaceHolderType.BG_GRADATION
                )
            }
            itemBinding.itemBtn.setOnClickListener {
                onClickBgItem(item)
            }
        }
    }

    inner class BgGridViewHolder(private val itemBinding: ItemBgmakerGridBgImgBinding) :
        BaseViewHolder<ImageContent>(itemBinding.root) {
        override fun bind(item: ImageContent) {
            itemBinding.imageView.apply {
                ImageManager.setImage(
                    itemBinding.root.context,
                    item.thumbUrl01,
                    this as ImageView,
                    ImageManager.PlaceHolderType.BG_GRADATION
                )
            }
            itemBinding.itemBtn.setOnClickListener {
                onClickBgItem(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // This parameter is the value returned by getItemViewType, which is always the field, so
        // all holders in one adapter share one layout.
        return if (viewType == 0) {
            BgViewHolder(
                ItemBgmakerBgImgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            BgGridViewHolder(
                ItemBgmakerGridBgImgBinding.inflate(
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

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is BgViewHolder -> {
                (holder as BgViewHolder).bind(bgItems[position])
            }

            is BgGridViewHolder -> {
                (holder as BgGridViewHolder).bind(bgItems[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    fun addList(notifyList: List<ImageContent>) {
        // Only the first incoming item is checked with contains, which uses equals. If it is
        // already present the whole batch is skipped; otherwise every item is appended, even if
        // later ones repeat. notifyList must not be empty, since index 0 is read.
        if (!bgItems.contains(notifyList[0])) {
            bgItems.addAll(notifyList)
            notifyDataSetChanged()
        }
    }

}
