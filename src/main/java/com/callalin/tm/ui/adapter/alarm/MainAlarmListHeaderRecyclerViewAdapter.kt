/*
 * Feeds a one-row header list that shows either the next alarm's time text or a prompt when there
 * is no alarm. The row reads the adapter's info pair, which setAlarmInfo replaces before rebinding
 * the row.
 */
package com.callalin.tm.ui.adapter.alarm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.databinding.ItemTimeAlarmBinding
import com.callalin.tm.util.AlarmUtil
import com.callalin.tm.util.BaseViewHolder

class MainAlarmListHeaderRecyclerViewAdapter :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The first value is the alarm to describe, or null. The second picks which prompt to show
     * when the alarm is null. The starting value shows the home_alarm_init prompt in gray.
     */
    private var info: Pair<Alarm?, Boolean> = Pair(null, false)

    /**
     * The unchecked cast holds because onCreateViewHolder only ever creates TimeItemViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as TimeItemViewHolder).bind(item = info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemTimeAlarmBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return TimeItemViewHolder(itemBinding = binding)
    }

    override fun getItemCount(): Int = 1

    fun setAlarmInfo(info: Pair<Alarm?, Boolean>) {
        this.info = info
        notifyDataSetChanged()
    }

    private inner class TimeItemViewHolder(private val itemBinding: ItemTimeAlarmBinding) :
        BaseViewHolder<Pair<Alarm?, Boolean>>(itemBinding.root) {
        override fun bind(item: Pair<Alarm?, Boolean>) {
            // With no alarm, the flag picks home_description (true) or home_alarm_init (false),
            // shown in gray. Otherwise AlarmUtil formats the alarm's time, which is shown in
            // white.
            itemBinding.alarmTimeMessageTv.text = if (item.first == null) {
                if (item.second) itemBinding.root.context.getString(R.string.home_description) else itemBinding.root.context.getString(R.string.home_alarm_init)
            } else {
                AlarmUtil.getAlarmTimeText(itemBinding.root.context, item.first!!)
            }
            itemBinding.alarmTimeMessageTv.setTextColor(
                if (item.first == null) itemBinding.root.context.resources.getColor(
                    R.color.text_gray,
                    null
                ) else itemBinding.root.context.resources.getColor(R.color.white, null)
            )
        }
    }
}
