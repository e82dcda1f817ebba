/*
 * Shows background-music choices in a ListAdapter, each row with a localized title, a thumbnail,
 * and play, loading and sound-wave indicators driven by the item's isSelected, isPlaying and
 * isLoading flags. New lists are compared with DIFF_CALLBACK to decide which rows change. Tapping
 * a row passes its bound item to onItemClick, and flag changes reach the screen only through a new
 * list given to the adapter.
 */
package com.callalin.tm.ui.adapter.alarm

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.bgm.BGMItem
import com.callalin.tm.databinding.ItemAlarmSoundSelectionBinding
import com.callalin.tm.util.image.ImageManager

class AlarmSoundListAdapter(
    private val localeManager: LocaleManager,
    private val onItemClick: (BGMItem) -> Unit
) : ListAdapter<BGMItem, AlarmSoundListAdapter.AudioViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BGMItem>() {
            override fun areItemsTheSame(oldItem: BGMItem, newItem: BGMItem): Boolean {
                // Identity includes isSelected and isLoading as well as musicId, so a change to
                // either flag makes DiffUtil treat the row as removed and inserted rather than
                // updated in place; isPlaying is left to areContentsTheSame.
                return oldItem.bgmInfo.musicId == newItem.bgmInfo.musicId && oldItem.isSelected == newItem.isSelected && oldItem.isLoading == newItem.isLoading
            }

            override fun areContentsTheSame(oldItem: BGMItem, newItem: BGMItem): Boolean {
                // Delegates to BGMItem's equals; rows whose old and new items are equal are not
                // rebound.
                return oldItem == newItem
            }
        }

    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return AudioViewHolder(
            ItemAlarmSoundSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class AudioViewHolder(private val itemBinding: ItemAlarmSoundSelectionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: BGMItem) {
            itemBinding.titleTv.text = item.bgmInfo.getMusicTitle(localeManager.getLocale())
            itemBinding.root.setBackgroundColor(if (item.isSelected) Color.LTGRAY else Color.TRANSPARENT)
            // While loading, the progress bar takes the play icon's place; INVISIBLE rather than
            // GONE keeps the row's layout from shifting.
            if (item.isLoading) {
                itemBinding.progressBar.visibility = View.VISIBLE
                itemBinding.playIv.visibility = View.INVISIBLE
            } else {
                itemBinding.progressBar.visibility = View.INVISIBLE
                itemBinding.playIv.visibility = View.VISIBLE
                // The selection branches below overwrite this icon whether or not the row is
                // loading, choosing one of four icons from isSelected and isPlaying.
                itemBinding.playIv.setImageResource(if (item.isPlaying) R.drawable.ic_setting_play_alarm_sound_pause else R.drawable.ic_play)
            }
            // Selected rows get highlight colors and the active icons, unselected rows the plain
            // ones; in both, the sound-wave image shows only while playing.
            if (item.isSelected) {
                itemBinding.root.setBackgroundResource(R.color.bg_detail_button_selected)
                itemBinding.titleTv.setTextColor(itemBinding.root.context.resources.getColor(R.color.text_selectable_highlight))
                if (item.isPlaying) {
                    itemBinding.playIv.setImageResource(R.drawable.ic_setting_active_pause)
                    itemBinding.soundWaveIv.visibility = View.VISIBLE
                } else {
                    itemBinding.playIv.setImageResource(R.drawable.ic_setting_active_alarm_sound_play)
                    itemBinding.soundWaveIv.visibility = View.GONE
                }
            } else {
                itemBinding.root.setBackgroundResource(R.color.bg_secondary_round_detail_selection_button)
                itemBinding.titleTv.setTextColor(Color.BLACK)
                if (item.isPlaying) {
                    itemBinding.playIv.setImageResource(R.drawable.ic_setting_play_alarm_sound_pause)
                    itemBinding.soundWaveIv.visibility = View.VISIBLE
                } else {
                    itemBinding.playIv.setImageResource(R.drawable.ic_play)
                    itemBinding.soundWaveIv.visibility = View.GONE
                }
            }

            // PlaceHolderType.NONE asks for no placeholder while the thumbnail loads.
            ImageManager.setImage(
                itemBinding.thumbIv.context,
                item.bgmInfo.thumbnailUrl,
                itemBinding.thumbIv,
                ImageManager.PlaceHolderType.NONE,
            )

            itemBinding.root.setOnClickListener {
                // Passes the item as it was at bind time; its flags do not follow later changes
                // until the row is rebound.
                onItemClick(item)
            }
        }
    }

}
