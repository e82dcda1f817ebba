/*
 * Shows WidgetPreset thumbnails for the tutorial and tracks one selected position. Each preset
 * appears as a character image, as a "see more" layout for the more-button id, or as an invisible
 * placeholder for the dummy id. Tapping a regular item moves the selection to that position and
 * calls notifyItemChanged on the old and new rows. That rebinds them, and bind shows selectView
 * only on the selected position. Every tap then passes the preset to onItemClick.
 */
package com.callalin.tm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.widget.WidgetPreset
import com.callalin.tm.databinding.ItemTutorialCharacterBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.image.ImageManager

class TutorialCharacterRecyclerAdapter(
    var widgetPresets: List<WidgetPreset>,
    private val onItemClick: (WidgetPreset) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Both fields hold adapter positions, and -1 means none.
     */
    private var selectedItemPosition = -1
    private var prevSelectedItemPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemTutorialCharacterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CharacterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is CharacterViewHolder -> {
                holder.bind(widgetPresets[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return widgetPresets.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so holders are not shared between positions.
        return position
    }

    inner class CharacterViewHolder(private val itemBinding: ItemTutorialCharacterBinding) :
        BaseViewHolder<WidgetPreset>(itemBinding.root) {

        override fun bind(item: WidgetPreset) {
            // A null thumbnailUrl is passed as an empty string.
            ImageManager.setImage(
                itemBinding.root.context, item.thumbnailUrl ?: "", itemBinding.characterIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )

            // The selection check below runs after this branch and sets selectView for every item,
            // the more button included.
            if(item.presetId == WidgetPreset.MORE_BUTTON_WIDGET_PRESET_ID) {
                itemBinding.characterIv.visibility = View.GONE
                itemBinding.seeMoreLayout.visibility = View.VISIBLE
                itemBinding.selectView.visibility = View.GONE
            } else {
                itemBinding.characterIv.visibility = View.VISIBLE
                itemBinding.seeMoreLayout.visibility = View.GONE
                // The dummy preset keeps its space but is invisible. The else branch restores
                // visibility for other presets.
                if(item.presetId == WidgetPreset.DUMMY_WIDGET_PRESET_ID) itemBinding.root.visibility = View.INVISIBLE
                else itemBinding.root.visibility = View.VISIBLE
            }

            // adapterPosition is read at bind time and compared with the stored selection.
            if (selectedItemPosition == adapterPosition) {
                itemBinding.selectView.visibility = View.VISIBLE
            } else {
                itemBinding.selectView.visibility = View.GONE
            }

            itemBinding.itemBtn.setOnClickListener {
                if(item.presetId == WidgetPreset.MORE_BUTTON_WIDGET_PRESET_ID) {
                    // A tap on the more button only moves the selection from 2 to 1. No row is
                    // notified here, so the highlight changes only when those rows are next
                    // rebound.
                    if(selectedItemPosition == 2) {
                        selectedItemPosition = 1
                    }
                } else {
                    // Saves the old selection before overwriting it so both rows can be refreshed.
                    // The >= 0 checks skip the -1 "none" value, which is also what adapterPosition
                    // returns when the holder has no position.
                    prevSelectedItemPosition = selectedItemPosition
                    selectedItemPosition = adapterPosition

                    if(prevSelectedItemPosition >= 0) {
                        notifyItemChanged(prevSelectedItemPosition)
                    }
                    if(selectedItemPosition >= 0) {
                        notifyItemChanged(selectedItemPosition)
                    }
                }

                // Called on every tap, more button included, after the selection has changed.
                onItemClick(item)
            }
        }

        /**
         * Makes the view a square. The side is the screen width minus two 16dp edge margins and
         * (numberOfItems - 1) 14dp gaps, divided by numberOfItems and capped at 130dp. For
         * example, with a 360-pixel screen where 16, 14 and 130dp convert to the same number of
         * pixels: 360 - (32 + 28) = 300, and 300 / 3 = 100, so 100x100. A 480-pixel screen gives
         * 140, which is capped to 130.
         */
        private fun setItemSize(view: View, context: Context, numberOfItems: Int = 3) {
            val metrics = DeviceScreenSizeUtil.getScreenWidth(context)

            val screenWidth = metrics // 전체 view 폭
            val spacing = UnitUtil.dpToPx(context, 14f).toInt() // item 간 padding
            val margin = UnitUtil.dpToPx(context, 16f).toInt() // 리스트 view 좌우 padding

            val totalSpacing = (margin * 2) + (spacing * (numberOfItems - 1))
            var itemWidth = (screenWidth - totalSpacing) / numberOfItems
            itemWidth = minOf(itemWidth, UnitUtil.dpToPx(context, 130f).toInt())

            view.layoutParams.width = itemWidth
            view.layoutParams.height = itemWidth

            // Assigning layoutParams back to the view makes it request a layout, so the new size
            // takes effect.
            view.layoutParams = view.layoutParams
        }
    }
}
