/*
 * Adapter that lists emoji history entries. Each row shows the emoji built from the entry's
 * contentId, a time label from registDate, the theme id and nick, and a character avatar when the
 * entry carries an image URL. Rows are bound straight from the public emojis list, so a caller
 * that replaces it must notify the adapter itself. lastToggleTick exposes the toggleticks of the
 * final entry, or 0 when there are none.
 */
package com.callalin.tm.ui.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.EmojiHistoryData
import com.callalin.tm.databinding.ItemEmojiHistoryBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.codePointToEmoji
import com.callalin.tm.util.image.ImageManager

class EmojiHistoryRecyclerViewAdapter(
    var emojis: List<EmojiHistoryData>
): RecyclerView.Adapter<BaseViewHolder<*>>() {

    init{
        // Stable ids are off, and getItemId is not overridden here.
        setHasStableIds(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // onCreateViewHolder only ever returns ItemViewHolder, so this branch matches every
        // holder; any other BaseViewHolder would be left unbound.
        when (holder) {
            is ItemViewHolder -> holder.bind(emojis[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemEmojiHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    override fun getItemCount(): Int = emojis.size


    private inner class ItemViewHolder(private val itemBinding: ItemEmojiHistoryBinding)
        : BaseViewHolder<EmojiHistoryData>(itemBinding.root) {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun bind(item: EmojiHistoryData) {
            // contentId is converted to an Int and handed to codePointToEmoji to get the displayed
            // text.
            itemBinding.emojiTv.text = codePointToEmoji(item.contentId.toInt())
            itemBinding.dateTv.text = EtcUtil.calculationTime(itemBinding.dateTv.context, item.registDate)
            // A recycled holder may still show the previous row's avatar, so the view is reset to
            // the no-image background before any load starts.
            itemBinding.characterIconIv.setImageBitmap(null) //초기화
            itemBinding.characterIconIv.setBackgroundResource(R.drawable.ic_no_image)  //일단 뜨게

            // The avatar loads only when codiitem, equipments and avatarImageUrl are all non-null;
            // if any is null, the placeholder set above stays.
            item.codiitem?.let { codiItem ->
                codiItem.equipments?.let { equipment ->
                    equipment.avatarImageUrl?.let { avatarImageUrl ->
                        ImageManager.setCropImage(
                            itemBinding.root.context,
                            src = avatarImageUrl, target = itemBinding.characterIconIv,
                            ImageManager.PlaceHolderType.CHARACTER
                        )
                    }
                }
            }

            itemBinding.themeidTv.text = item.themeId
            itemBinding.themenickTv.text = item.themeNick

        }
    }

    /**
     * Reads the last entry, not the largest value: ticks 10 then 25 give 25, ticks 25 then 10 give
     * 10, and an empty list gives 0.
     */
    val lastToggleTick: Long
        get() = if (emojis.isNotEmpty()) {
            emojis.last().toggleticks
        } else {
            0
        }
}
