package com.callalin.tm.jobs.alarm

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.di.ThemeMapleEntryPoint
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.service.BGMService
import com.callalin.tm.ui.activity.alarm.AlarmActivity
import com.callalin.tm.ui.activity.alarm.MiniGameActivity
import android.app.Activity
import org.robolectric.android.controller.ServiceController
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.fragment.main.MainAlarmListFragment
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the alarm tests: the app's own alarm manager, Room rows and what AlarmManager holds. */
object AlarmRun {
    val app get() = RuntimeEnvironment.getApplication()
    val tm: TMAlarmManager get() = EntryPointAccessors.fromApplication(app, ThemeMapleEntryPoint::class.java).tMAlarmManager()
    val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** What AlarmManager holds now. */
    fun scheduled(): List<ShadowAlarmManager.ScheduledAlarm> = shadowOf(alarmManager).scheduledAlarms

    /** The alarm scheduled under the PendingIntent request code [id] (an alarm's id, or its snooze's hashed id). */
    fun scheduledFor(id: Int) = scheduled().firstOrNull { shadowOf(it.operation).requestCode == id }

    /** The row of the Room table `alarm` with this id, read through the app's DAO. */
    fun stored(id: Int): Alarm? = runBlocking { tm.getAllAlarms() }.firstOrNull { it.id == id }

    fun storedAll(): List<Alarm> = runBlocking { tm.getAllAlarms() }

    /** Id the snooze of alarm [id] is registered under (TMAlarmManager's hashed id). */
    fun snoozeId(id: Int) = Int.MAX_VALUE - 1000 - id

    /**
     * A new guest at MainActivity on the alarm tab: signs in through the tutorial, then marks the
     * tutorial END through the app's TutorialViewModel (as its complete step does) and starts
     * MainActivity, which loads the BGM table the alarm sounds come from.
     */
    fun toAlarmTab(): MainActivity {
        val main = AppRun.toMain()
        AppRun.click(main, R.id.menu_alarm)
        AppRun.idle(1000)
        return main
    }

    /** The host binds BGMService as Android would: the binder its onBind returns. */
    fun hostBindsBgmService() {
        // Its media session is registered process-wide: the one of an earlier run goes first
        runCatching { bgmService?.destroy() }
        val bgm = Robolectric.buildService(BGMService::class.java).create().also { bgmService = it }.get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BGMService::class.java), bgm.onBind(Intent()))
    }

    private var bgmService: ServiceController<BGMService>? = null

    /** The next started service or activity of [type] the app asked the host for (others skipped). */
    fun nextStarted(type: Class<*>, activity: Boolean, or: Class<*> = type): Intent? {
        while (true) {
            val i = (if (activity) shadowOf(app).nextStartedActivity else shadowOf(app).nextStartedService) ?: return null
            if (i.component?.className == type.name || i.component?.className == or.name) return i
        }
    }

    /**
     * The alarm goes off the way AlarmReceiver hands it over: TMAlarmManager.handleAlarm; then the
     * host runs what it started, AlarmSoundPlayService and the alarm screen (AlarmActivity or
     * MiniGameActivity). Returns the service's controller and the screen.
     */
    fun ring(alarm: Alarm): Pair<ServiceController<AlarmSoundPlayService>, Activity> {
        hostBindsBgmService()
        tm.handleAlarm(alarm)
        AppRun.idle(300)
        val service = Robolectric.buildService(AlarmSoundPlayService::class.java, nextStarted(AlarmSoundPlayService::class.java, false)!!).create().startCommand(0, 1)
        AppRun.idle(300)
        val screen = nextStarted(AlarmActivity::class.java, true, or = MiniGameActivity::class.java)!!
        @Suppress("UNCHECKED_CAST")
        val activity = AppRun.launch(Class.forName(screen.component!!.className) as Class<Activity>, screen)
        AppRun.idle(1000)
        return service to activity
    }

    /** The host delivers the stop the screen sent to the running service, and destroys it. */
    fun hostStops(service: ServiceController<AlarmSoundPlayService>): Boolean {
        while (true) {
            // Commands sent before the stop (the level-up sound) reach the service first
            val command = nextStarted(AlarmSoundPlayService::class.java, false) ?: return false
            service.withIntent(command).startCommand(0, 2)
            if (command.action == "ACTION_STOP_ALARM") break
        }
        service.destroy()
        return true
    }

    /** Lays the list out and returns its rows (the wake-up header first). */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The alarm tab's list (MainAlarmListFragment's RecyclerView). */
    fun alarmList(main: MainActivity): RecyclerView =
        main.supportFragmentManager.fragments.filterIsInstance<MainAlarmListFragment>().single().requireView().findViewById(R.id.recycler_view)!!

    /** The list row that shows [title]. */
    fun row(main: MainActivity, title: String): View? =
        rows(alarmList(main)).drop(1).firstOrNull { it.findViewById<TextView>(R.id.title_Tv)?.text?.toString() == title }

    /** The dialog on screen: its text, and a click on its positive button. */
    fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.contentTv)?.text?.toString()

    fun dialogTitle(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.titleTv)?.text?.toString()

    fun confirmDialog() {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.positiveBtn)!!.performClick()
        AppRun.idle(1000)
    }
}

/** A view of the screen that must be there. */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
