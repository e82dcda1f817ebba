/*
 * Shows a selectable list of alarm sounds in a RecyclerView, each row with a title, a thumbnail
 * and a play/pause control. Every row shares the adapter-wide state selectedAlarmSound,
 * currPlayedSound and isPlaying. A tap updates that state, reports it through onClickItem and
 * onSoundPlay, then rebinds all rows so each one redraws its highlight and play icon from the new
 * state. Actual playback is left to whatever handles the onSoundPlay callback.
 */
package com.callalin.tm.ui.adapter.alarm

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.databinding.ItemAlarmSoundSelectionBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class AlarmSoundSelectionAdapter(
    var alarmSounds: List<AlarmSound>,
    var selectedAlarmSound: AlarmSound,
    private val onClickItem: (AlarmSound) -> Unit,
    private val onSoundPlay: (AlarmSound, Boolean) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The sound that isPlaying describes. Together the two fields decide which single row shows
     * the pause icon and sound wave, and only controlSoundPlay writes them.
     */
    private var currPlayedSound: AlarmSound? = null
    private var isPlaying = false

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is ItemViewHolder)
            holder.bind(item = alarmSounds[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemAlarmSoundSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemViewHolder(itemBinding = binding)
    }

    override fun getItemCount(): Int = alarmSounds.size

    inner class ItemViewHolder(private val itemBinding: ItemAlarmSoundSelectionBinding) :
        BaseViewHolder<AlarmSound>(itemBinding.root) {
        override fun bind(item: AlarmSound) {
            // A sound with id 0 gets no play button or wave. The other branch turns playIv back on
            // because a recycled view may still have it hidden from an id-0 row.
            if (item.id == 0) {
                itemBinding.soundWaveIv.isVisible = false
                itemBinding.playIv.isVisible = false
            } else {
                itemBinding.playIv.isVisible = true
            }
            // Selection is matched by id, while the playing row below is matched with == (equals),
            // so the two checks are independent and can point at different rows.
            if (item.id == selectedAlarmSound.id) {
                // selected background color resource
                itemBinding.root.setBackgroundResource(R.color.fff8eb)
                itemBinding.titleTv.setTextColor(
                    itemBinding.root.context.resources.getColor(
                        R.color.white
                    )
                )

                // Every bind sets both the icon and the wave, so a recycled view never keeps a
                // pause state from another sound.
                if (currPlayedSound == item && isPlaying) {
                    itemBinding.playIv.setImageResource(R.drawable.ic_btn_circle_pause_white)
                    itemBinding.soundWaveIv.isVisible = true
                } else {
                    itemBinding.playIv.setImageResource(R.drawable.ic_btn_circle_play_white)
                    itemBinding.soundWaveIv.isVisible = false
                }
            } else {
                // unselected background color resource
                itemBinding.root.setBackgroundResource(R.color.white)
                itemBinding.titleTv.setTextColor(
                    Color.BLACK
                )

                if (currPlayedSound == item && isPlaying) {
                    itemBinding.playIv.setImageResource(R.drawable.ic_btn_circle_pause)
                    itemBinding.soundWaveIv.isVisible = true
                } else {
                    itemBinding.playIv.setImageResource(R.drawable.ic_btn_circle_play)
                    itemBinding.soundWaveIv.isVisible = false
                }
            }
            itemBinding.titleTv.text = item.title
            itemBinding.thumbIv.clipToOutline = true
            itemBinding.thumbIv.adjustViewBounds = true
            // A thumb of -1 means the image is loaded from thumbUrl through ImageManager. Any
            // other value is used directly as a drawable resource id.
            if (item.thumb == -1) {
                ImageManager.setImage(
                    context = itemBinding.thumbIv.context,
                    src = item.thumbUrl,
                    target = itemBinding.thumbIv,
                    placeHolderType = ImageManager.PlaceHolderType.NONE,
                )
            } else {
                itemBinding.thumbIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemBinding.thumbIv.context,
                        item.thumb
                    )
                )
            }

            // The order matters. The play state is updated before onSoundPlay so the callback
            // receives the new value. The full rebind runs last so every row, including the
            // previously selected one, picks up the new selection and icon.
            itemBinding.root.setOnClickListener {
                selectedAlarmSound = item
                onClickItem(item)
                controlSoundPlay(item)
                onSoundPlay(item, isPlaying)
                notifyDataSetChanged()
            }
        }

        /**
         * Works out the next play state for a tapped sound. For example, tapping A while nothing
         * plays gives A playing, tapping A again gives A paused, and tapping B then gives B
         * playing. Tapping the id-0 sound always leaves isPlaying false, so its row never shows
         * the wave.
         */
        private fun controlSoundPlay(item: AlarmSound) {
            if (item.id == 0) {
                currPlayedSound = item
                isPlaying = false
            } else if (currPlayedSound == item) {
                currPlayedSound = item
                isPlaying = !isPlaying
            } else {
                currPlayedSound = item
                isPlaying = true
            }
        }
    }
}
