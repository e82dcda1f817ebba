/*
 * Checks that the ACTION_BOOT_COMPLETED broadcast registers stored alarms again. Three one-time
 * alarms are saved through AlarmRun.tm, the boot broadcast is sent, and the test polls until the
 * work has gone through them. It then expects only the enabled alarm two hours ahead to be
 * scheduled, at its own stored time. The disabled alarm must stay unscheduled, the one 25 hours in
 * the past must be switched off in storage, and the reboot flag must be set in the widget
 * preferences.
 */
package com.callalin.tm.jobs.alarm

import android.content.Context
import android.content.Intent
import com.callalin.tm.AppRun
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.type.alarm.AlarmFrequency
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** After a reboot BootCompletedReceiver has AlarmRestoreWorker register the stored alarms again. */
@RunWith(RobolectricTestRunner::class)
class RearmTest {
    /**
     * Builds a SCHEDULED_ONCE alarm whose calendar is now shifted by hoursFromNow, so -25 puts it
     * a day and an hour in the past.
     */
    private fun once(title: String, on: Boolean, hoursFromNow: Int) =
        Alarm(alarmTitle = title, isAlarmOnOff = on, alarmFrequency = AlarmFrequency.SCHEDULED_ONCE).apply {
            alarmDateTimeComponent.calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, hoursFromNow) }
        }

    @Test
    fun afterBootEveryEnabledComingAlarmIsScheduledAgainAndMissedOnesAreSwitchedOff() {
        // The app runs in its default process (named as its package, as the host names it), where
        // WorkManager runs work at once
        AlarmRun.app.applicationInfo.processName = AlarmRun.app.packageName
        val on = once("On", true, 2)
        val off = once("Off", false, 2)
        val missed = once("Missed", true, -25)
        runBlocking { listOf(on, off, missed).forEach { AlarmRun.tm.saveAlarm(it) } }
        // Saving alone must schedule nothing, so anything scheduled later comes from the boot
        // path.
        assertTrue(AlarmRun.scheduled().isEmpty())

        // The loop below runs 20 times and idles 250 ms while the enabled alarm is unscheduled or
        // the missed one is still on, which is at most about 5 s of waiting.
        AlarmRun.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The worker goes through the stored alarms one by one
        repeat(20) { if (AlarmRun.scheduledFor(on.id) == null || AlarmRun.stored(missed.id)!!.isAlarmOnOff) AppRun.idle(250) }

        // The trigger time must equal the stored calendar's milliseconds exactly.
        assertEquals(on.alarmDateTimeComponent.timeMilliseconds, AlarmRun.scheduledFor(on.id)!!.triggerAtTime)
        assertNull(AlarmRun.scheduledFor(off.id))
        assertNull(AlarmRun.scheduledFor(missed.id))
        assertFalse(AlarmRun.stored(missed.id)!!.isAlarmOnOff)
        assertTrue(AlarmRun.app.getSharedPreferences("MyAppWidgetPrefs", Context.MODE_PRIVATE).getBoolean("IS_JUST_AFTER_REBOOT", false))
    }
}
