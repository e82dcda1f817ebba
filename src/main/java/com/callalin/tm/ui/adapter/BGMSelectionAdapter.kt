/*
 * Shows a list of background music entries, highlighting the one whose uniqueKey matches
 * currentBgm and reporting taps through onClickItem. The list and the current track are public and
 * mutable. removeItem edits both and then sends targeted RecyclerView notifications, and moveItem
 * reorders the list by swapping entries. On every bind, each row's cover image, titles and
 * subtitle visibility are set from the item, with the titles using the locale from localeManager.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.databinding.ViewBgmListItemBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager
import java.util.Collections
import timber.log.Timber

class BGMSelectionAdapter(
    var bgmList: MutableList<BgmInfo>,
    var currentBgm: BgmInfo,
    private val onClickItem: (BgmInfo) -> Unit,
    private val localeManager: LocaleManager,
    private val onSoundPlay: (BgmInfo, Boolean) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    inner class ItemViewHolder(
        private val itemBinding: ViewBgmListItemBinding
    ) : BaseViewHolder<BgmInfo>(itemBinding.root) {
        override fun bind(item: BgmInfo) {

            ImageManager.setImage(
                itemBinding.root.context,
                item.thumbnailUrl,
                itemBinding.albumIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
            itemBinding.bgmTitleTv.text = item.getMusicTitle(localeManager.getLocale())
            itemBinding.bgmTitle2Tv.text = item.getImageTitle(localeManager.getLocale())

            // Both branches set a colour because holders are recycled. Without the else branch, a
            // row that once showed the current track would keep the selected colour.
            selectedTextColor(currentBgm.uniqueKey, item.uniqueKey, itemBinding.bgmTitleTv)
            itemBinding.bgmTitle2Tv.visibility = if (item.isVisibilityImageTitle) View.VISIBLE else View.GONE

            itemBinding.itemBtn.setOnClickListener {
                onClickItem(item)
            }
        }

    }

    /**
     * Compares with ==, so the keys' equals decides which row counts as current.
     */
    private fun <T> selectedTextColor(currentKey: T, itemKey: T, textView: TextView) {
        if (currentKey == itemKey) {
            textView.setTextColor(textView.context.resources.getColor(R.color.bagl_000000, null))
        } else {
            textView.setTextColor(textView.context.resources.getColor(R.color.bagl_ffffff, null))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ItemViewHolder(
            ViewBgmListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return bgmList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(bgmList[position])
        }
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        try {
            // Swaps the two entries and reports the change to RecyclerView as a single move.
            Collections.swap(bgmList, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
    }

    fun removeItem(position: Int) {
        try {
            Timber.d("removeItemremoveItem   position : $position   bgmList size : ${bgmList.size}")
            // A one-item list is never emptied: the call returns without changing anything.
            if (bgmList.size == 1) {
                return;
            }
            // The item and the replacement current track are taken before removeAt, so the indices
            // still refer to the unmodified list.
            val item = bgmList[position]

            val isCurrentRemoved = currentBgm.uniqueKey == item.uniqueKey
            if (isCurrentRemoved) {
                // Example: with three items and the current one at position 2, nextPosition is 3,
                // which is not below the size, so current wraps to bgmList[0]. After the removal,
                // indexOf finds it at 0 and row 0 is rebound.
                val nextPosition = position + 1
                currentBgm =
                    bgmList[if (nextPosition < bgmList.size) (nextPosition) else 0]
            }
            bgmList.removeAt(position)
            notifyItemRemoved(position)
            // The new current track's row is rebound so its title takes the selected colour.
            if (isCurrentRemoved) {
                notifyItemChanged(bgmList.indexOf(currentBgm))
            }

        } catch (e: ArrayIndexOutOfBoundsException) {
        }
    }
}
