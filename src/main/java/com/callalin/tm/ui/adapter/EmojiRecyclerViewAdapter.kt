/*
 * Adapter for a list of emojis the user can pick from. Each Emoji id becomes the text of its row,
 * and tapping the row's button passes that Emoji to the click callback given at construction.
 */
package com.callalin.tm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.response.Emoji
import com.callalin.tm.databinding.CustomEmojiSelectionTextviewBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.codePointToEmoji

class EmojiRecyclerViewAdapter(
    var emojis: List<Emoji>,
    private val itemClickListener: (Emoji) -> Unit
): RecyclerView.Adapter<BaseViewHolder<*>>() {

    init{
        // Stable ids are requested, though getItemId is not overridden here.
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(emojis[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = CustomEmojiSelectionTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    override fun getItemCount(): Int = emojis.size


    private inner class ItemViewHolder(private val itemBinding: CustomEmojiSelectionTextviewBinding)
        : BaseViewHolder<Emoji>(itemBinding.root) {
        override fun bind(item: Emoji) {
            // If building the text throws, the error is dropped, and the view keeps whatever text
            // it already held.
            try {
                itemBinding.emojiTv.text = codePointToEmoji(item.id.toInt())
            }catch (e: Exception){}
            // The listener is set again on every bind, so a recycled view reports the item it now
            // shows.
            itemBinding.emojiBtn.setOnClickListener {
                itemClickListener(item)
            }
        }
    }
}
