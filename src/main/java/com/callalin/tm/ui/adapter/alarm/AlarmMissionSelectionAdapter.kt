/*
 * Lists alarm missions for selection and highlights the mission the given alarm held when the
 * adapter was built. Each row's title comes from the mission's string resource, with an easy or
 * hard suffix for the two BALOG types, and an optional preview button calls onPreviewItem. Tapping
 * a row writes that mission into alarm.alarmMission and then calls onClickItem. missionId is read
 * only once, so later changes to the alarm do not move the highlight.
 */
package com.callalin.tm.ui.adapter.alarm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.databinding.ItemAlarmMisssionSelectionBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class AlarmMissionSelectionAdapter(
    var alarmMissions: List<AlarmMission>,
    var alarm: Alarm,
    private val isVisiblePreview: Boolean = true,
    private val onClickItem: (alarmMission: AlarmMission) -> Unit,
    private val onPreviewItem: (alarmMission: AlarmMission) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    init {
        // Stable ids let RecyclerView match rows across changes; they come from mission ids, so
        // ids must be unique within alarmMissions.
        setHasStableIds(true)
    }

    /**
     * Captured at construction; assigning alarm or alarm.alarmMission later, including in the row
     * click below, leaves this value and so the highlighted row unchanged.
     */
    private val missionId: Int = alarm.alarmMission.id

    override fun getItemCount(): Int {
        return alarmMissions.size
    }

    override fun getItemId(position: Int): Long {
        // Uses the mission id rather than the position, e.g. a mission with id 3 keeps item id 3
        // wherever it sits in the list.
        return alarmMissions[position].id.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ItemViewHolder(
            ItemAlarmMisssionSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Only ItemViewHolder is ever created, so the else branch binds nothing.
        when (holder) {
            is ItemViewHolder -> {
                holder.bind(alarmMissions[position])
            }

            else -> {}
        }

    }

    inner class ItemViewHolder(private val itemBinding: ItemAlarmMisssionSelectionBinding) :
        BaseViewHolder<AlarmMission>(itemBinding.root) {
        override fun bind(item: AlarmMission) {
            ImageManager.setImage(
                itemBinding.root.context,
                item.image,
                itemBinding.gameIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
            // BALOG and BALOG_SHAKE get a difficulty suffix, e.g. title followed by " - " and the
            // easy string; every other mission shows its bare title.
            if (item.id == AlarmMissionType.BALOG.id)
                itemBinding.titleTv.text =
                    itemBinding.root.context.getString(item.title) + " - " + itemBinding.root.context.getString(
                        R.string.common_easy
                    )
            else if (item.id == AlarmMissionType.BALOG_SHAKE.id)
                itemBinding.titleTv.text =
                    itemBinding.root.context.getString(item.title) + " - " + itemBinding.root.context.getString(
                        R.string.common_hard
                    )
            else
                itemBinding.titleTv.text = itemBinding.root.context.getString(item.title)
            // Rows are recycled, so both branches set background and text color to keep one row's
            // styling from carrying over to another.
            if (missionId == item.id) {
                itemBinding.root.setBackgroundResource(R.color.bg_detail_button_selected)
                itemBinding.titleTv.setTextColor(
                    itemBinding.root.context.resources.getColor(
                        R.color.text_selectable_highlight,
                        null
                    )
                )

            } else {
                itemBinding.root.setBackgroundResource(R.color.bg_secondary_round_detail_selection_button)
                itemBinding.titleTv.setTextColor(
                    itemBinding.root.context.resources.getColor(
                        R.color.common_black,
                        null
                    )
                )

            }
            // With previews disabled both preview views are hidden on every row; otherwise they
            // are shown for each mission except ids 0 and 7.
            if (isVisiblePreview) {
                // Missions 0 and 7 have no preview
                if (item.id == 0 || item.id == 7) {
                    itemBinding.previewIv.visibility = View.GONE
                    itemBinding.previewBtn.visibility = View.GONE
                } else {
                    itemBinding.previewIv.visibility = View.VISIBLE
                    itemBinding.previewBtn.visibility = View.VISIBLE
                    // The listener is set only when the button is visible; a recycled row that
                    // later hides the button keeps its old listener, but a GONE view cannot be
                    // tapped.
                    itemBinding.previewBtn.setOnClickListener {
                        onPreviewItem(item)
                    }
                }
            } else {
                itemBinding.previewIv.visibility = View.GONE
                itemBinding.previewBtn.visibility = View.GONE
            }
            itemBinding.root.setOnClickListener {
                // The alarm is changed before the callback runs, so onClickItem already sees the
                // new mission on alarm.
                alarm.alarmMission = item
                onClickItem(item)
            }
        }
    }


}
