/*
 * Robolectric tests of clock and battery widgets, with ShadowWidgetHost in use. The first test
 * places Widget0 and Widget3, then checks their text, the five-minute update alarm, and the unique
 * SendWidgetExtraWorker work. It then waits for the PowerOnService start and runs that service.
 * After that, battery-changed and time-tick broadcasts must redraw both widgets through one
 * time-tick receiver. The second test checks that Widget8's background only starts changing after
 * the app's screen is paused and stopped.
 */
package com.callalin.tm.jobs.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.widget.ImageView
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.widget.Widget0
import com.callalin.tm.ui.widget.Widget3
import com.callalin.tm.ui.widget.Widget8
import com.callalin.tm.ui.widget.worker.SendWidgetExtraWorker
import com.callalin.tm.util.UnitUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Clock and battery widgets, kept current by PowerOnService relaying time ticks and battery changes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetHost::class])
class ClockBatteryWidgetTest {
    @Before
    fun fresh() = AppRun.fresh()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Sets the capacity on the shadow BatteryManager; the widget's text is checked against it, so
     * 42 becomes "42%".
     */
    private fun battery(level: Int) =
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level)

    @Test
    fun batteryAndClockWidgetsFollowThePowerServicesRelay() {
        AppRun.signInAsGuest()
        battery(42)
        val clock = WidgetHost.place(Widget0::class.java)
        val batteryWidget = WidgetHost.place(Widget3::class.java)
        assertEquals("42%", WidgetHost.text(batteryWidget, R.id.widget_battery_text))
        assertEquals(UnitUtil.getDate(), WidgetHost.text(clock, R.id.widget_current_date))
        // The battery widget asks for its own redraw in 5 minutes.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The window is 290 to 300 s ahead of now, which allows up to 10 s to pass between
        // scheduling and this check.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 290_000..300_000)
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(alarm.operation).savedIntent.action)

        // Placing it told the server (SendWidgetExtraWorker) and starts the power service.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SendWidgetExtraWorker_Widget3").get()
        assertEquals(1, work.size)
        val input = workDataOf(SendWidgetExtraWorker.KEY_WIDGET_ID to 3, SendWidgetExtraWorker.KEY_WIDGET_TYPE to 2)
        // The worker runs directly with these inputs and must report success.
        assertEquals(ListenableWorker.Result.success(), WidgetHost.runWorker(SendWidgetExtraWorker::class.java, input))
        var started: Intent? = null
        // Polls up to 40 times, 100 ms apart, and keeps the first service start it sees.
        repeat(40) { if (started == null) { AppRun.idle(100); started = shadowOf(app).nextStartedService } }
        assertEquals(PowerOnService::class.java.name, started!!.component!!.className)

        val service = Robolectric.buildService(PowerOnService::class.java, started).create().startCommand(0, 1)
        // Started again (as its restart alarm does every minute), it keeps relaying through one receiver.
        fun relays() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_TIME_TICK) }
        val relaying = relays()
        service.startCommand(0, 2)
        // Starting the service a second time (startId 2) must not register another time-tick
        // receiver.
        assertEquals(relaying, relays())
        battery(77)
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED))
        AppRun.idle(500)
        assertEquals("77%", WidgetHost.text(batteryWidget, R.id.widget_battery_text))
        // The minute tick it relays redraws the clock.
        WidgetHost.view(clock).findViewById<TextView>(R.id.widget_current_date)!!.text = ""
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        AppRun.idle(500)
        assertEquals(UnitUtil.getDate(), WidgetHost.text(clock, R.id.widget_current_date))
    }

    @Test
    fun slideshowWidgetCyclesItsBackgroundsOnlyOnceTheAppIsLeft() {
        AppRun.backend
        // The resumed SplashActivity keeps the app on screen until it is paused and stopped below.
        val open = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val id = WidgetHost.place(Widget8::class.java)
        fun background() = WidgetHost.view(id).findViewById<ImageView>(R.id.widget_bg_iv)!!.drawable?.let { shadowOf(it).createdFromResId }
        assertEquals(UnitUtil.getDate(), WidgetHost.text(id, R.id.tvDate))
        // While the app is on screen the slideshow holds still.
        Thread.sleep(1200)
        AppRun.idle(100)
        assertNull(background())

        // The user goes back to the home screen: the backgrounds take turns every second.
        open.pause().stop()
        val shown = mutableSetOf<Int>()
        // Up to 30 rounds of a 100 ms sleep and an idle, stopping once two different background
        // resources have been seen.
        repeat(30) { if (shown.size < 2) { Thread.sleep(100); AppRun.idle(100); background()?.let { shown += it } } }
        assertEquals(setOf(R.drawable.img_widget_bg11, R.drawable.img_widget_bg12), shown)
    }
}
