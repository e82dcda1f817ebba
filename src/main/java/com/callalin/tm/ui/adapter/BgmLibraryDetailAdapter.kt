/*
 * Shows a list of selectable BgmInfo rows through ListAdapter, so every update goes through
 * submitList and a background diff against the current list. Each row shows the localized title,
 * loads the thumbnail through ImageManager with no placeholder, and reports a click with the item
 * and its thumbnail view. Setting isEditMode rebinds every row to show or hide the sort icon.
 * deleteItem removes one entry by building and submitting a new list.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ItemBgmLibraryBgmListBinding
import com.callalin.tm.ui.model.SelectableItem
import com.callalin.tm.util.image.ImageManager
import timber.log.Timber

class BgmLibraryDetailAdapter(private val localeType: LocaleType, private val onItemClick: (data: BgmInfo, image: ImageView) -> Unit) :
    ListAdapter<SelectableItem<BgmInfo>, BgmLibraryDetailAdapter.ItemViewHolder>(DIFF_CALLBACK) {
    /**
     * The setter redraws all rows because the edit flag is not part of the item data, so a diff
     * would never see it change.
     */
    var isEditMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        /**
         * Shared by every adapter instance: while true, the callback treats every old and new pair
         * as the same item with the same contents, so submitting a list yields no per-item change
         * events.
         */
        var isNothing = false
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableItem<BgmInfo>>() {
            override fun areItemsTheSame(
                old: SelectableItem<BgmInfo>,
                new: SelectableItem<BgmInfo>
            ) = isNothing || old.uniqueKey == new.uniqueKey

            override fun areContentsTheSame(
                old: SelectableItem<BgmInfo>,
                new: SelectableItem<BgmInfo>
            ) =
                if (isNothing) true else old == new
        }
    }



    override fun onCreateViewHolder(


        parent: ViewGroup,


        viewType: Int
    ): ItemViewHolder {
        val itemView = ItemBgmLibraryBgmListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemViewHolder(itemView)
    }

    fun deleteItem(position: Int) {
        Timber.d("deleteItem   position : " + position)
        // currentList is read-only, so a copy is edited and submitted as a new instance;
        // ListAdapter ignores a resubmitted identical instance.
        val mutableList = currentList.toMutableList()
        Timber.d("deleteItem   mutable size : " + mutableList.size)
        if (position in mutableList.indices) { // Check if the position is valid
            // For example, removing index 1 from [A, B, C] submits [A, C], and while isNothing is
            // false the diff matches rows by uniqueKey and removes only B.
            mutableList.removeAt(position)
            submitList(mutableList)
        }
    }

    /**
     * Returns a separate mutable copy, so callers can reorder or edit it without touching the
     * adapter's list until they submit it.
     */
    fun getCurrentListCopy(): List<SelectableItem<BgmInfo>> {
        return currentList.toMutableList()
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(private val itemBinding: ItemBgmLibraryBgmListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(itemData: SelectableItem<BgmInfo>) {
            Timber.d("uniqueKey  :   " + itemData.uniqueKey + " ")
            itemBinding.apply {
                titleTv.text = itemData.item.getMusicTitle(localeType)

                thumbIv.let {
                    ImageManager.setImage(
                        context = it.context,
                        src = itemData.item.thumbnailUrl,
                        target = thumbIv,
                        placeHolderType = ImageManager.PlaceHolderType.NONE,
                    )
                }


                root.tag = itemData.item.thumbnailUrl
                // Read on every bind, so each row follows isEditMode after the full refresh that
                // its setter triggers.
                sortIv.visibility = if (isEditMode) View.VISIBLE else View.GONE

                // The listener is replaced on each bind so a recycled row reports its current
                // item.
                root.setOnClickListener {
                    onItemClick(itemData.item, thumbIv)
                }
            }
        }
    }
}
