package com.callalin.tm.jobs.alarm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.adapter.alarm.AlarmSoundListAdapter
import com.callalin.tm.ui.activity.alarm.AlarmActivity
import com.callalin.tm.ui.activity.alarm.AlarmMissionSelecteActivity
import com.callalin.tm.ui.activity.alarm.AlarmMissionSettingActivity
import com.callalin.tm.ui.activity.alarm.AlarmSettingActivity
import com.callalin.tm.ui.activity.alarm.AlarmSoundSelectActivity
import com.callalin.tm.ui.activity.alarm.SnoozeSettingActivity
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.Calendar

/** Creating and editing an alarm on AlarmSettingActivity, and the time it is scheduled for. */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingTest {
    @Before
    fun setUp() {
        AppRun.backend
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** Turns a picker the way a scroll does: the new value with its change listener told. */
    private fun turn(picker: NumberPicker, value: Int) {
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
    }

    /** Sets 00:00 on the pickers, in 12- or 24-hour form. */
    private fun midnight(a: AlarmSettingActivity) {
        val ampm = a.view<NumberPicker>(R.id.ampm_picker)
        if (ampm.visibility == View.VISIBLE) {
            turn(a.view(R.id.hourPicker), 12)
            turn(ampm, 0)
        } else {
            turn(a.view(R.id.hourPicker), 0)
        }
        turn(a.view(R.id.minutePicker), 0)
    }

    private fun todayAtMidnight() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** The child activity [from] started, run to its result, handed back to [from]. */
    private fun <T : Activity> runForResult(from: Activity, type: Class<T>, work: (T) -> Unit) {
        val intent = AlarmRun.nextStarted(type, true)!!
        val child = AppRun.launch(type, intent)
        AppRun.idle(1000)
        work(child)
        AppRun.idle(500)
        shadowOf(from).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        AppRun.idle(500)
    }

    private fun clickRow(rv: RecyclerView, index: Int) {
        AlarmRun.rows(rv)[index].performClick()
        AppRun.idle(500)
    }

    @Test
    fun soundSnoozeVibrationAndMissionChosenOnTheirScreensAreSavedAndScheduled() {
        val main = AlarmRun.toAlarmTab()
        // A new alarm is set to the next minute of the wall clock: the screen opens early in a
        // minute so that the steps below end before that minute comes.
        val second = System.currentTimeMillis() % 60_000
        if (second > 30_000) Thread.sleep(61_000 - second)
        val opened = System.currentTimeMillis()
        AppRun.click(main, R.id.add_fab)
        val setting = AppRun.launch(AlarmSettingActivity::class.java, AlarmRun.nextStarted(AlarmSettingActivity::class.java, true))
        AppRun.idle(500)

        AppRun.click(setting, R.id.alarm_sound_layout)
        var musicId = ""
        runForResult(setting, AlarmSoundSelectActivity::class.java) { sounds ->
            val rv = sounds.view<RecyclerView>(R.id.recycler_view)
            // the alarm's present sound is the one marked (the list is diffed off the main thread,
            // so under load it may come late)
            val list = { (rv.adapter as AlarmSoundListAdapter).currentList }
            repeat(20) { if (list().none { it.isSelected }) AppRun.idle(500) }
            assertTrue(list().any { it.isSelected })
            // a row not chosen and not playing offers play
            val other = list().indexOfFirst { !it.isSelected }
            assertEquals(R.drawable.ic_play, shadowOf(AlarmRun.rows(rv)[other].requireViewById<ImageView>(R.id.playIv).drawable).createdFromResId)
            clickRow(rv, 1)
            musicId = (rv.adapter as AlarmSoundListAdapter).currentList[1].bgmInfo.musicId
            AppRun.click(sounds, R.id.save_btn)
        }
        AppRun.click(setting, R.id.snooze_layout)
        runForResult(setting, SnoozeSettingActivity::class.java) { snooze ->
            clickRow(snooze.view(R.id.recycler_view), 0)
            AppRun.click(snooze, R.id.ok_btn)
        }
        setting.view<SwitchButton>(R.id.vibrate_switch).isChecked = false
        AppRun.idle(500)
        AppRun.click(setting, R.id.mission_add_btn)
        runForResult(setting, AlarmMissionSelecteActivity::class.java) { select ->
            clickRow(select.view(R.id.recycler_view), 3) // plus input
            runForResult(select, AlarmMissionSettingActivity::class.java) { mission ->
                mission.view<SeekBar>(R.id.level_seekbar).progress = 2
                AppRun.click(mission, R.id.save_btn)
            }
        }
        // The preview plays the alarm through the sound service on the alarm screen, with the mission
        AppRun.click(setting, R.id.preview_btn)
        assertEquals("ACTION_START_PREVIEW_ALARM", AlarmRun.nextStarted(AlarmSoundPlayService::class.java, false)!!.action)
        assertTrue(AlarmRun.nextStarted(AlarmActivity::class.java, true)!!.getBooleanExtra("isPreview", false))

        AppRun.click(setting, R.id.ok_btn)
        AppRun.idle(1500)
        val saved = AlarmRun.storedAll().single()
        assertEquals(musicId, saved.alarmSound.id.toString())
        assertTrue(saved.isAlarmSoundEnabled)
        assertFalse(saved.isVibrationEnabled)
        assertEquals(1, saved.repeatIntervalMin)
        assertEquals(AlarmMissionType.PLUS_INPUT.id, saved.alarmMission.id)
        assertEquals(2, saved.alarmMission.balance)
        // A new alarm is set one minute ahead and scheduled for then
        val trigger = AlarmRun.scheduledFor(saved.id)!!.triggerAtTime
        assertEquals(saved.alarmDateTimeComponent.timeMilliseconds, trigger)
        assertTrue(trigger - opened in 0..60_000)
    }

    @Test
    fun weeklyAlarmOnTodayOnlyWhoseTimeHasPassedIsScheduledAWeekLater() {
        val setting = AppRun.launch(AlarmSettingActivity::class.java)
        AppRun.idle(500)
        setting.view<SwitchButton>(R.id.repeat_switch).isChecked = true
        AppRun.idle(500)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val days = listOf(R.id.sun_btn, R.id.mon_btn, R.id.tue_btn, R.id.wed_btn, R.id.thu_btn, R.id.fri_btn, R.id.sat_btn)
        days.forEachIndexed { i, id -> if (i + 1 != today) setting.view<ToggleButton>(id).isChecked = false }
        midnight(setting)
        AppRun.click(setting, R.id.ok_btn)
        AppRun.idle(1500)
        val saved = AlarmRun.storedAll().single()
        assertEquals(AlarmFrequency.WEEKLY, saved.alarmFrequency)
        assertEquals((0..7).map { it == today }, saved.weekSelections)
        val nextWeek = todayAtMidnight().apply { add(Calendar.DAY_OF_MONTH, 7) }
        assertEquals(nextWeek.timeInMillis, AlarmRun.scheduledFor(saved.id)!!.triggerAtTime)
    }

    @Test
    fun oneTimeAlarmSetToATimeAlreadyPastTodayIsScheduledTomorrow() {
        val setting = AppRun.launch(AlarmSettingActivity::class.java)
        AppRun.idle(500)
        midnight(setting)
        AppRun.click(setting, R.id.ok_btn)
        AppRun.idle(1500)
        val saved = AlarmRun.storedAll().single()
        assertEquals(AlarmFrequency.SCHEDULED_ONCE, saved.alarmFrequency)
        val tomorrow = todayAtMidnight().apply { add(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(tomorrow.timeInMillis, AlarmRun.scheduledFor(saved.id)!!.triggerAtTime)
    }
}
