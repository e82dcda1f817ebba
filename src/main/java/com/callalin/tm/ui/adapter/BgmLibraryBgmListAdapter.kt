/*
 * Lists the BGM tracks of a library, each wrapped in SelectableItem, with a localized title, a
 * thumbnail and an optional more button. Click handlers read the row's adapter position at tap
 * time and pass only that index to the constructor callbacks, plus screen coordinates for the more
 * button. Diffing uses DIFF_CALLBACK, whose behavior switches on the companion's shared isNothing
 * flag.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ItemBgmLibraryBgmListToMainBinding
import com.callalin.tm.ui.model.SelectableItem
import com.callalin.tm.util.image.ImageManager
import timber.log.Timber

class BgmLibraryBgmListAdapter(
    private val isVisibilityMoreBtn: Boolean = true,
    private val localeType: LocaleType,
    private val onItemClick: (Int) -> Unit,
    private val onMoreClick: (Int, Float, Float) -> Unit
) : ListAdapter<SelectableItem<BgmInfo>, BgmLibraryBgmListAdapter.ItemViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBgmLibraryBgmListToMainBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    /**
     * RecyclerView consults this only when stable ids are enabled. It returns the item's
     * uniqueKey, or 0 while the list is empty.
     */
    override fun getItemId(position: Int): Long {
        return if(currentList.isEmpty()){
            0
        }else {
            currentList[position].uniqueKey
        }
    }

    inner class ItemViewHolder(private val itemBinding: ItemBgmLibraryBgmListToMainBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: SelectableItem<BgmInfo>, position: Int) {
            Timber.d("uniqueKey  :   ${item.uniqueKey} ")
            itemBinding.titleTv.text = item.item.getMusicTitle(localeType)
            com.callalin.tm.util.image.ImageManager.setImage(itemBinding.thumbIv.context, item.item.thumbnailUrl, itemBinding.thumbIv, ImageManager.PlaceHolderType.NONE)

            itemBinding.itemBtn.setOnClickListener {
                // Sends the row's current adapter position, read at click time.
                val currentPosition = adapterPosition
                // NO_POSITION means the row has been removed or is waiting for a layout update, so
                // the tap is dropped.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick(currentPosition)
            }

            if (isVisibilityMoreBtn) {
                itemBinding.moreBtn.visibility = View.VISIBLE
                itemBinding.moreIv.visibility = View.VISIBLE
                itemBinding.moreBtn.setOnClickListener {

                    val location = IntArray(2)
                    // Fills location with the button's x and y in screen coordinates, unlike
                    // BgmLibraryAdapter, which passes parent-relative values.
                    itemBinding.moreBtn.getLocationOnScreen(location)

                    val x = location[0].toFloat()
                    val y = location[1].toFloat()

                    val currentPosition = adapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onMoreClick(currentPosition,x,y)

                }
            }else{
                // Hidden with GONE in this branch so that a recycled holder does not keep a
                // visible button.
                itemBinding.moreBtn.visibility = View.GONE
                itemBinding.moreIv.visibility = View.GONE
            }
        }


    }

    companion object {
        /**
         * Global flag shared by every instance of this adapter. While it is true, the callback
         * reports every old and new item as the same item with equal contents, so a submitted list
         * yields no insert, remove, move or change notifications.
         */
        var isNothing = false
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableItem<BgmInfo>>() {
            override fun areItemsTheSame(
                oldItem: SelectableItem<BgmInfo>,
                newItem: SelectableItem<BgmInfo>
            ): Boolean {
                return if (isNothing) {
                    true
                } else {
                    // Identity requires both thumbnailUrl and musicId to match, while contents are
                    // compared with SelectableItem's equals.
                    oldItem.item.thumbnailUrl == newItem.item.thumbnailUrl &&
                            oldItem.item.musicId == newItem.item.musicId
                }
            }

            override fun areContentsTheSame(
                oldItem: SelectableItem<BgmInfo>,
                newItem: SelectableItem<BgmInfo>
            ): Boolean {
                return if (isNothing) {
                    true
                } else {
                    oldItem == newItem
                }
            }
        }
    }

}
