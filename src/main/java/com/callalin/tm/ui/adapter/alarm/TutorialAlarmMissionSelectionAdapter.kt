/*
 * Lists alarm missions for the tutorial, highlighting the one stored in the given Alarm and
 * optionally offering a preview button on each row. A row tap writes the mission into
 * alarm.alarmMission and reports it through onClickItem, while a preview tap goes to
 * onPreviewItem. Rows carry stable ids taken from the mission ids.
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

class TutorialAlarmMissionSelectionAdapter(
    var alarmMissions: List<AlarmMission>,
    var alarm: Alarm,
    val isVisiblePreview: Boolean = true,
    private val onClickItem: (AlarmMission) -> Unit,
    private val onPreviewItem: (AlarmMission) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Stable ids must be enabled before the adapter is attached to a RecyclerView, which is why
     * this is done in init. It relies on getItemId returning a distinct value for each row.
     */
    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is ItemViewHolder)
            holder.bind(item = alarmMissions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemAlarmMisssionSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemViewHolder(itemBinding = binding)
    }

    override fun getItemCount(): Int = alarmMissions.size

    /**
     * Mission ids double as item ids, so each mission in alarmMissions needs a distinct id.
     */
    override fun getItemId(position: Int): Long {
        return alarmMissions[position].id.toLong()
    }

    inner class ItemViewHolder(private val itemBinding: ItemAlarmMisssionSelectionBinding) :
        BaseViewHolder<AlarmMission>(itemBinding.root) {
        override fun bind(item: AlarmMission) {
            ImageManager.setImage(
                context = itemBinding.root.context,
                id = item.image,
                target = itemBinding.gameIv,
                placeHolderType = ImageManager.PlaceHolderType.BG_GRADATION,
            )
            // Two mission types get a tutorial label appended. For example, the BALOG title
            // becomes its title string, then " - ", then the textbox_tutorial_staval_1 text. All
            // other missions show only their title string.
            when (item.id) {
                AlarmMissionType.BALOG.id -> {
                    itemBinding.titleTv.text = itemBinding.root.context.getString(
                        item.title
                    ) + " - " + itemBinding.root.context.getString(R.string.textbox_tutorial_staval_1)
                }

                AlarmMissionType.BALOG_SHAKE.id -> {
                    itemBinding.titleTv.text = itemBinding.root.context.getString(
                        item.title
                    ) + " - " + itemBinding.root.context.getString(R.string.textbox_tutorial_staval_2)
                }

                else -> {
                    itemBinding.titleTv.text = itemBinding.root.context.getString(item.title)
                }
            }

            // Selection is read from the Alarm object on each bind, so rows reflect whatever
            // mission it holds at that moment.
            if (alarm.alarmMission.id == item.id) {
                // selected background color resource
                itemBinding.root.setBackgroundResource(R.color.fff8eb)
                itemBinding.titleTv.setTextColor(
                    itemBinding.root.context.resources.getColor(
                        R.color.white,
                        null
                    )
                )
            } else {
                // unselected background color resource
                itemBinding.root.setBackgroundResource(R.color.white)
                itemBinding.titleTv.setTextColor(
                    itemBinding.root.context.resources.getColor(
                        R.color.text_black,
                        null
                    )
                )
            }

            // Every path sets the visibility of both preview views explicitly, so a recycled row
            // never keeps a button left over from a previous mission. The click listener is
            // attached only where the button is shown.
            if (isVisiblePreview) {
                // missions 0 and 7 have no preview
                if (item.id != 0 && item.id != 7) {
                    itemBinding.previewIv.visibility = View.VISIBLE
                    itemBinding.previewBtn.visibility = View.VISIBLE
                    itemBinding.previewBtn.setOnClickListener {
                        onPreviewItem(item)
                    }
                } else {
                    itemBinding.previewIv.visibility = View.GONE
                    itemBinding.previewBtn.visibility = View.GONE
                }
            } else {
                itemBinding.previewIv.visibility = View.GONE
                itemBinding.previewBtn.visibility = View.GONE
            }

            // The Alarm passed in is changed in place. No notify call follows here, so the
            // highlight shows the new mission only after the rows are next bound.
            itemBinding.root.setOnClickListener {
                alarm.alarmMission = item
                onClickItem(item)
            }
        }
    }
}
