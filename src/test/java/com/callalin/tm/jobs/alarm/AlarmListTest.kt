/*
 * Drives the alarm tab through the real activities, then checks each result in three places: the
 * stored row, the scheduled entry and the list row on screen. AlarmRun handles navigation, storage
 * and schedule lookups, and dialogs, while AppRun handles clicks and idling. The
 * overlay-permission setting decides whether switching an alarm on first shows a permission
 * dialog.
 */
package com.callalin.tm.jobs.alarm

import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.data.type.alarm.AlarmType
import com.callalin.tm.ui.activity.alarm.AlarmActivity
import com.callalin.tm.ui.activity.alarm.AlarmSettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.Calendar

/** The alarm tab — list from Room, switch on/off, edit-mode delete, cancel snooze, limit and permission dialogs. */
@RunWith(RobolectricTestRunner::class)
class AlarmListTest {
    @Before
    fun backend() {
        AppRun.backend
    }

    /**
     * Finds the switch on the list row with this title; the !! fails the test when no such row is
     * shown.
     */
    private fun switchOf(main: com.callalin.tm.ui.activity.MainActivity, title: String) =
        AlarmRun.row(main, title)!!.view<SwitchCompat>(R.id.alarm_onOffswitch)

    @Test
    fun addedAlarmIsListedSwitchedOffAndOnAndDeletedInEditMode() {
        ShadowSettings.setCanDrawOverlays(true)
        val main = AlarmRun.toAlarmTab()
        AppRun.click(main, R.id.add_fab)
        val setting = AppRun.follow(main) as AlarmSettingActivity
        setting.view<EditText>(R.id.title_et).setText("List alarm")
        AppRun.click(setting, R.id.ok_btn)
        // Extra idle so the save can finish before the activity is checked as finishing.
        AppRun.idle(1500)
        assertTrue(setting.isFinishing)
        // single also fails if the title was saved twice or not at all.
        val id = AlarmRun.storedAll().single { it.alarmTitle == "List alarm" }.id
        // An alarm added with the add button is a plain alarm: a row of the list, not the wake-up slot
        assertEquals(AlarmType.DEFAULT, AlarmRun.stored(id)!!.alarmType)
        assertNotNull(AlarmRun.scheduledFor(id))

        // The first click turns the new, enabled alarm off, which must remove its scheduled entry
        // as well as update the stored flag.
        switchOf(main, "List alarm").performClick()
        AppRun.idle(1000)
        assertFalse(AlarmRun.stored(id)!!.isAlarmOnOff)
        assertNull(AlarmRun.scheduledFor(id))

        switchOf(main, "List alarm").performClick()
        AppRun.idle(1000)
        assertTrue(AlarmRun.stored(id)!!.isAlarmOnOff)
        assertNotNull(AlarmRun.scheduledFor(id))

        // A long click puts the list into edit mode, where the row's delete button is used.
        AlarmRun.row(main, "List alarm")!!.view<View>(R.id.item_layout).performLongClick()
        AppRun.idle(500)
        AlarmRun.row(main, "List alarm")!!.view<View>(R.id.delete_btn).performClick()
        AppRun.idle(1000)
        // A delete must clear all three: the stored row, the schedule and the list row.
        assertNull(AlarmRun.stored(id))
        assertNull(AlarmRun.scheduledFor(id))
        assertNull(AlarmRun.row(main, "List alarm"))
    }

    @Test
    fun switchingASnoozedAlarmAfterConfirmingCancelsItsSnooze() {
        ShadowSettings.setCanDrawOverlays(true)
        val main = AlarmRun.toAlarmTab()
        // One hour ahead keeps the once-only alarm in the future, so it is stored and scheduled.
        val at = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
        val alarm = Alarm(alarmTitle = "Snoozed", alarmSound = AlarmSound(1001001), alarmFrequency = AlarmFrequency.SCHEDULED_ONCE)
        alarm.alarmDateTimeComponent.calendar = at
        AlarmRun.tm.setAlarm(alarm, true)
        AppRun.idle(1000)
        val id = AlarmRun.storedAll().single { it.alarmTitle == "Snoozed" }.id
        // It rings, and the user snoozes it from the alarm screen
        val (service, screen) = AlarmRun.ring(AlarmRun.stored(id)!!)
        AppRun.click(screen as AlarmActivity, R.id.snooze_btn)
        AlarmRun.hostStops(service)
        AppRun.idle(1000)
        // The snooze is scheduled under its own id from AlarmRun.snoozeId, separate from the
        // alarm's.
        assertNotNull(AlarmRun.scheduledFor(AlarmRun.snoozeId(id)))
        assertTrue(AlarmRun.stored(id)!!.snoozeSettingTime > 0)

        switchOf(main, "Snoozed").performClick()
        AppRun.idle(500)
        // Because a snooze is pending, the switch first asks for confirmation instead of acting at
        // once.
        assertEquals(main.getString(R.string.title_alarm_ver211_popup1), AlarmRun.dialogTitle())
        AlarmRun.confirmDialog()
        assertNull(AlarmRun.scheduledFor(AlarmRun.snoozeId(id)))
        // -1 is the value expected once no snooze remains, while the alarm itself stays on and
        // scheduled.
        assertEquals(-1L, AlarmRun.stored(id)!!.snoozeSettingTime)
        assertTrue(AlarmRun.stored(id)!!.isAlarmOnOff)
        assertNotNull(AlarmRun.scheduledFor(id))
    }

    @Test
    fun aFullListShowsTheLimitDialogInsteadOfTheSettingScreen() {
        // saveAlarm suspends, hence runBlocking. One hundred stored alarms, all off, fill the list
        // before the tab opens.
        runBlocking { repeat(100) { AlarmRun.tm.saveAlarm(Alarm(alarmTitle = "n$it", isAlarmOnOff = false)) } }
        val main = AlarmRun.toAlarmTab()
        AppRun.click(main, R.id.add_fab)
        assertEquals(main.getString(R.string.view_description_alarmlist_limits), AlarmRun.dialogText())
        // The limit dialog replaces the setting screen, so no AlarmSettingActivity start is found.
        assertNull(AlarmRun.nextStarted(AlarmSettingActivity::class.java, true))
    }

    @Test
    fun switchingOnWithoutTheOverlayPermissionAsksForItAndOpensItsSettings() {
        ShadowSettings.setCanDrawOverlays(false)
        val alarm = Alarm(alarmTitle = "Off", isAlarmOnOff = false, alarmFrequency = AlarmFrequency.SCHEDULED_ONCE)
        alarm.alarmDateTimeComponent.calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        runBlocking { AlarmRun.tm.saveAlarm(alarm) }
        val main = AlarmRun.toAlarmTab()
        switchOf(main, "Off").performClick()
        AppRun.idle(500)
        // The same literal id that ResourceIdsTest checks; the dialog must show that string.
        assertEquals(main.getText(2131955675).toString(), AlarmRun.dialogText())
        AlarmRun.confirmDialog()
        // Confirming sends the user to the system's overlay-permission settings.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).nextStartedActivity.action)
        // The switch itself took effect: the alarm is scheduled
        assertNotNull(AlarmRun.scheduledFor(alarm.id))
    }
}
