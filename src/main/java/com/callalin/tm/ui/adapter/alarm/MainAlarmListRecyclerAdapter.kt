/*
 * Shows a list of alarms in a RecyclerView, with a single wake-up alarm slot always at position 0
 * and the regular alarms after it. submitList replaces the alarm list, the wake-up alarm and the
 * edit-mode flag, then redraws every row. getItemViewType picks a holder type by position, and
 * both holder types share the adapter's private helpers to style each row by the alarm's on/off
 * state. Taps, long presses, switch changes and deletes go back to the caller through the
 * constructor callbacks. The switch handler also writes isAlarmOnOff directly on the bound Alarm
 * object.
 */
package com.callalin.tm.ui.adapter.alarm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.databinding.ItemAlarmBinding
import com.callalin.tm.databinding.ItemWakeupAlarmBinding
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.viewmodel.alarm.AlarmListViewModel
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.TimeStringUtil
import com.callalin.tm.util.TimeUtil

/**
 * Holds no data source of its own beyond what submitList last passed in; every user action is
 * reported through one of the function parameters, and the caller is expected to react by calling
 * submitList again.
 */
class MainAlarmListRecyclerAdapter(
    val activity: Activity,
    private val viewModel: AlarmListViewModel,
    private val onEditModeToggle: (Boolean) -> Unit,
    private val onOnOffSwitchClick: (Alarm) -> Unit,
    private val onDelete: (Alarm) -> Unit,
    private val onItemClick: (Alarm) -> Unit,
    private val onWakeUpClick: (Alarm?) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Regular alarms only; the wake-up alarm is kept apart in wakeupAlarm, so adapter position p
     * maps to alarms[p - 1].
     */
    private var alarms = listOf<Alarm>()
    private var wakeupAlarm: Alarm? = null
    /**
     * Read by setAlarmOnOffSwitch at bind time, so a change takes effect only after submitList
     * triggers a rebind.
     */
    private var isEditMode = false
    /**
     * Any view type other than TYPE_WAKEUP_ALARM gets the regular row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_WAKEUP_ALARM -> {
                val binding = ItemWakeupAlarmBinding.inflate(inflater, parent, false)
                WakeUpItemViewHolder(binding)
            }
            else -> {
                val binding = ItemAlarmBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
        }
    }
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            // Position 0 holds the wake-up alarm, regular alarms follow it
            is ItemViewHolder -> {
                // The index is shifted by one for the wake-up slot, so position 3 binds alarms[2].
                val alarmItem = alarms[position - 1]
                holder.bind(alarmItem)
            }
            is WakeUpItemViewHolder -> {
                holder.bind(wakeupAlarm)
            }
        }
    }
    /**
     * Weekly alarms show the weekday row and hide the date, and all other frequencies do the
     * reverse, but the date text is filled in both cases.
     */
    private fun setAlarmFrequency(item:Alarm, weekLayout: View, dateTv: TextView){
        if(item.alarmFrequency == AlarmFrequency.WEEKLY) {
            weekLayout.isVisible = true
            dateTv.isVisible = false

        } else {
            weekLayout.isVisible = false
            dateTv.isVisible = true
        }

        dateTv.text = item.alarmDateTimeComponent.formatDate3()

        if(item.isAlarmOnOff){
            dateTv.setTextColor(dateTv.resources.getColor(R.color.alarm_on_date, null))
        }else{
            dateTv.setTextColor(dateTv.resources.getColor(R.color.alarm_off_title, null))
        }
    }

    private fun setAlarmMistionIcon(item: Alarm, gameIconIv: ImageView){
        if(item.isAlarmOnOff){
            gameIconIv.setImageDrawable(gameIconIv.context.resources.getDrawable(R.drawable.icon_mission_enabled,null))
        }else{
            gameIconIv.setImageDrawable(gameIconIv.context.resources.getDrawable(R.drawable.icon_mission_disabled,null))
        }
    }

    /**
     * Picks between the on/off switch and the delete button from isEditMode, then wires the switch
     * for this item.
     */
    private fun setAlarmOnOffSwitch(item: Alarm, alarmOnOffSwitch: SwitchCompat, deleteBtn: ImageView){
        // Rows are recycled, so the listener from the item bound previously is removed before
        // setting isChecked; otherwise setting isChecked here could run the old listener and
        // toggle a different alarm.
        alarmOnOffSwitch.setOnCheckedChangeListener(null)
        alarmOnOffSwitch.isChecked = item.isAlarmOnOff

        if (isEditMode) {
            alarmOnOffSwitch.visibility = View.GONE
            deleteBtn.visibility = View.VISIBLE
        } else {
            alarmOnOffSwitch.visibility = View.VISIBLE
            deleteBtn.visibility = View.GONE
        }
        // Set while the switch is changed from code so the listener ignores that change
        var suppressSwitchCallback = false
        alarmOnOffSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (suppressSwitchCallback) return@setOnCheckedChangeListener
            // Alarms with a snooze setting ask for confirmation first. While the dialog is open
            // the switch already shows the new state. A false result sets it back to !isChecked.
            if (item.snoozeSettingTime > 0) {
                val message = activity.getString(R.string.title_alarm_ver211_popup1)
                DialogUtil.show2ButtonDialog(activity, message, "") { result ->
                    if (result) {
                        // This changes the same Alarm object held in the list given to submitList,
                        // so the caller sees the new state through both this object and the
                        // callback argument.
                        item.isAlarmOnOff = isChecked
                        suppressSwitchCallback = true
                        alarmOnOffSwitch.isChecked = item.isAlarmOnOff
                        suppressSwitchCallback = false
                        onOnOffSwitchClick(item)
                    } else {
                        suppressSwitchCallback = true
                        alarmOnOffSwitch.isChecked = !isChecked
                        suppressSwitchCallback = false
                    }

                }
            } else {
                item.isAlarmOnOff = isChecked
                suppressSwitchCallback = true
                alarmOnOffSwitch.isChecked = item.isAlarmOnOff
                suppressSwitchCallback = false
                onOnOffSwitchClick(item)
            }
        }
    }
    /**
     * Reorders the AM/PM and time views by removing and re-adding them: US locale puts the time
     * first, other locales put AM/PM first. The views must be removed first, because addView fails
     * on a child that already has a parent.
     */
    private fun setLocalTimeText(
        item:Alarm,
        layout: LinearLayout,
        ampmTv: TextView,
        timeTv: TextView
    ){
        layout.removeAllViews()
        if(viewModel.getLocale() == LocaleType.UnitedStatesOfAmerica) {
            layout.addView(timeTv)
            layout.addView(ampmTv)
        }else{
            layout.addView(ampmTv)
            layout.addView(timeTv)
        }
        ampmTv.text =
            item.alarmDateTimeComponent.getAmPm(viewModel.getLocale())
        // In 24-hour mode the AM/PM view is hidden, but its text and color are still set.
        ampmTv.isVisible = !TimeUtil.is24Hour(ampmTv.context)
        if (item.isAlarmOnOff) ampmTv.setTextColor(
            ampmTv.resources.getColor(R.color.alarm_on_ampm_txt, null)
        ) else ampmTv.setTextColor(ampmTv.resources.getColor(R.color.alarm_off_title, null))
        timeTv.text = item.alarmDateTimeComponent.formatTime(TimeUtil.is24Hour(timeTv.context))
        if (item.isAlarmOnOff) timeTv.setTextColor(
            timeTv.resources.getColor(R.color.alarm_on_ampm_txt, null)
        ) else timeTv.setTextColor(timeTv.resources.getColor(R.color.alarm_off_title, null))
    }

    /**
     * The minute value fills the snooze message. Then the highlight string is found inside it and
     * colored. For minute 5, every "5 m" in the formatted highlight becomes "5 minutes" before the
     * search. If the highlight is not found, the message is shown with no color.
     */
    private fun setSnoozeText(minute: Int, snoozeTv: TextView){
        var baseText = snoozeTv.context.getString(R.string.main_snooze_noti, minute)
        if (minute == 1){
            baseText = TimeStringUtil.replaceMinutesToMinute(baseText)
        }
        val highlight = if (minute == 1){
            snoozeTv.context.getString(R.string.set_highlight, minute)
                .replace("${minute} m", "${minute} minute")
        }else{
            snoozeTv.context.getString(R.string.set_highlight, minute)
                .replace("${minute} m", "${minute} minutes")
        }

        val spannable = SpannableStringBuilder(baseText)
        // indexOf finds only the first match, so only that occurrence is colored.
        val start = baseText.indexOf(highlight)
        if (start != -1) {
            val end = start + highlight.length
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FE8928")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        snoozeTv.text = spannable

    }
    /**
     * Titles longer than 15 characters are cut. A 20-character title shows its first 15 characters
     * plus "...", 18 in all, and a title of exactly 15 is shown whole.
     */
    private fun setTitleTxetColor(item: Alarm, textview: TextView){
        val title = if(item.alarmTitle.length > 15){ item.alarmTitle.substring(0,15) + "..." }else{ item.alarmTitle }
        textview.text = title

        if(item.isAlarmOnOff){
            textview.setTextColor(textview.resources.getColor(R.color.alarm_on_title, null))
        }else{
            textview.setTextColor(textview.resources.getColor(R.color.alarm_off_title, null))
        }
    }

    /**
     * Indices 1 to 7 of weekSelections map to Sunday through Saturday. Index 0 and any index past
     * 7 fall through the when and are ignored. With index 2 true, Monday gets the selected color.
     */
    private fun setWeekSelections(
        item:Alarm,
        sunTv: TextView,
        monTv: TextView,
        tueTv: TextView,
        wedTv: TextView,
        thuTv: TextView,
        friTv: TextView,
        satTv: TextView
    ){
        for ((idx, isEnable) in item.weekSelections.withIndex()) {
            when (idx) {
                1 -> {
                    setWeekTvColor(sunTv.context, sunTv, isEnable, item.isAlarmOnOff)
                }
                2 -> {
                    setWeekTvColor(monTv.context,monTv, isEnable, item.isAlarmOnOff)
                }
                3 -> {
                    setWeekTvColor(tueTv.context,tueTv, isEnable, item.isAlarmOnOff)
                }
                4 -> {
                    setWeekTvColor(wedTv.context,wedTv, isEnable, item.isAlarmOnOff)
                }
                5 -> {
                    setWeekTvColor(thuTv.context,thuTv, isEnable, item.isAlarmOnOff)
                }

                6 -> {
                    setWeekTvColor(friTv.context,friTv, isEnable, item.isAlarmOnOff)
                }

                7 -> {
                    setWeekTvColor(satTv.context,satTv, isEnable, item.isAlarmOnOff)
                }

            }
        }
    }
    /**
     * Chooses one of four colors from the two flags: selected or not, crossed with alarm on or
     * off.
     */
    private fun setWeekTvColor(context: Context, weekTv: TextView, isSelected: Boolean, isAlarmOnOff: Boolean){
        if(isSelected){
            if(isAlarmOnOff){ weekTv.setTextColor(context.resources.getColor(R.color.alarm_week_on_on, null)) }else{ weekTv.setTextColor(context.resources.getColor(R.color.alarm_off_title, null)) }
        }else{
            if(isAlarmOnOff){ weekTv.setTextColor(context.resources.getColor(R.color.alarm_week_on, null)) }else{ weekTv.setTextColor(context.resources.getColor(R.color.alarm_day_off_on, null)) }
        }
    }

    /**
     * Always one more than the alarm count, so an empty list with no wake-up alarm still shows the
     * empty wake-up slot.
     */
    override fun getItemCount(): Int = alarms.size + 1
    /**
     * Position 0 gets Long.MAX_VALUE so it cannot clash with an alarm id. Other positions use the
     * alarm's id.
     */
    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            Long.MAX_VALUE
        } else {
            if(alarms.isEmpty()) Long.MAX_VALUE - 1
            else alarms[position - 1].id.toLong()
        }
    }
    /**
     * All three fields are set before notifyDataSetChanged, so every rebind sees the new values.
     * Calling without isEditMode resets edit mode to false.
     */
    fun submitList(newItems: List<Alarm>, wakeupAlarm: Alarm?, isEditMode: Boolean = false) {
        alarms = newItems
        this.isEditMode = isEditMode
        this.wakeupAlarm = wakeupAlarm
        notifyDataSetChanged()
    }
    /**
     * Must agree with onCreateViewHolder and onBindViewHolder: position 0 is the wake-up slot and
     * every other position is a regular alarm.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_WAKEUP_ALARM
            else -> TYPE_ALARM
        }
    }
    /**
     * Declared inner so bind can use the adapter's styling helpers, callbacks and isEditMode.
     */
    private inner class ItemViewHolder(private val itemBinding: ItemAlarmBinding) : BaseViewHolder<Alarm>(itemBinding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(item: Alarm) = with(itemBinding) {
            // The tint is chosen from the on/off state on every bind, so a recycled row never
            // keeps the previous alarm's color.
            itemLayout.backgroundTintList = ContextCompat.getColorStateList(
                itemLayout.context,
                if (item.isAlarmOnOff) R.color.alarm_on_bg else R.color.alarm_off_edt_stroke_stroke
            )
            setLocalTimeText(item, timeLayout, ampmTv, timeTv)
            setTitleTxetColor(item, titleTv)
            setAlarmMistionIcon(item, gameIconIv)
            setAlarmFrequency(item, weekLayout, dateTv2)
            setWeekSelections(item, sunTv, monTv, tueTv, wedTv, thuTv, friTv, satTv)
            setAlarmOnOffSwitch(item, alarmOnOffSwitch, deleteBtn)
            setSnoozeText(item.repeatIntervalMin, snoozeTv)

            // A mission id of 0 or less hides the icon with INVISIBLE rather than GONE, so the row
            // layout keeps its space.
            if (item.alarmMission.id > 0) {
                gameIconIv.visibility = View.VISIBLE
            } else {
                gameIconIv.visibility = View.INVISIBLE
            }
            itemLayout.setOnClickListener { onItemClick(item) }
            // Returning true consumes the long press, so it only asks the caller to enter edit
            // mode.
            itemLayout.setOnLongClickListener {
                onEditModeToggle.invoke(true)
                true
            }
            deleteBtn.setOnClickListener {
                onDelete(item)
            }

            // The snooze message row appears only when snoozeSettingTime is positive, the same
            // test the switch uses to decide whether to confirm.
            snoozeNotiLayout.isVisible = item.snoozeSettingTime > 0
        }

        // Disables the view while the action runs and re-enables it after the delay
        private fun View.setClickWithDelay(delay: Long = 500L, action: () -> Unit) {
            isEnabled = false
            action()
            postDelayed({ isEnabled = true }, delay)
        }
    }
    /**
     * Binds a nullable alarm. With null, only the empty layout is shown, and taps pass null to
     * onWakeUpClick so the caller can tell the empty slot apart from a set alarm.
     */
    private inner class WakeUpItemViewHolder(private val itemBinding: ItemWakeupAlarmBinding) : BaseViewHolder<Alarm?>(itemBinding.root) {
        override fun bind(item: Alarm?) = with(itemBinding) {
            // Listeners go on both layouts before the null check, so whichever layout is visible
            // responds.
            emptyLayout.setOnClickListener {
                onWakeUpClick(item)
            }
            emptyLayout.setOnLongClickListener {
                onEditModeToggle.invoke(true)
                true
            }
            itemLayout.setOnClickListener {
                onWakeUpClick(item)
            }
            itemLayout.setOnLongClickListener {
                onEditModeToggle.invoke(true)
                true
            }
            // In the null case the delete button is hidden even in edit mode, since there is
            // nothing to delete.
            if(item == null) {
                emptyLayout.isVisible = true
                deleteBtn.isVisible = false
                itemLayout.isVisible = false
            } else {
                emptyLayout.isVisible = false
                itemLayout.isVisible = true
                if (item.isAlarmOnOff) {
                    itemBinding.itemLayout.background =
                        ContextCompat.getDrawable(itemLayout.context, R.drawable.alarm_item_on_bg)
                } else {
                    itemBinding.itemLayout.background = ContextCompat.getDrawable(
                        itemLayout.context,
                        R.drawable.alarm_item_off_wake_bg
                    )?.mutate()
                }
                setLocalTimeText(item, timeLayout, ampmTv, timeTv)
                setTitleTxetColor(item, titleTv)
                setAlarmMistionIcon(item, gameIconIv)
                setAlarmFrequency(item, weekLayout, dateTv2)
                setWeekSelections(item, sunTv, monTv, tueTv, wedTv, thuTv, friTv, satTv)
                // Shares the switch logic with regular rows, including the snooze confirmation and
                // the edit-mode swap to the delete button.
                setAlarmOnOffSwitch(item, alarmOnOffSwitch, deleteBtn)
                setSnoozeText(item.repeatIntervalMin, snoozeTv)

                if (item.alarmMission.id > 0) {
                    gameIconIv.visibility = View.VISIBLE
                } else {
                    gameIconIv.visibility = View.INVISIBLE
                }
                deleteBtn.setOnClickListener {
                    onDelete(item)
                }

                snoozeNotiLayout.isVisible = item.snoozeSettingTime > 0
            }
        }
    }
    /**
     * Type values are returned by getItemViewType and read back in onCreateViewHolder, so both
     * must change together.
     */
    companion object {
        private const val TYPE_ALARM = 1
        private const val TYPE_WAKEUP_ALARM = 0
    }
}
