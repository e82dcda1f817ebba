/*
 * Starts the app's activities under Robolectric and keeps each ActivityController, so a test can
 * follow the app from the launcher through the tutorial to Main. splash() launches SplashActivity
 * and idles, and follow() launches what an activity started last with that same intent. follow()
 * also tears down the activity it came from when that activity finished itself. finishOnboarding()
 * has to run before startToMain() so the launcher leads to Main, and toMain() calls them in that
 * order. The object also closes leftover dialogs and counts rows in the app's database.
 */
package com.callalin.tm.jobs.main

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.ViewModelProvider
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app like AppRun, but keeps each activity's controller, so a finished activity is
 * stopped and destroyed as Android does and the app can go to the background and come back.
 */
object MainRun {
    /**
     * setup() takes the activity through create, start, postCreate, resume and visible.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()

    /** Launches what [from] started last, then stops and destroys [from] if it finished itself. */
    fun follow(from: ActivityController<out Activity>): ActivityController<Activity>? {
        // Returns null when nothing was started; nextStartedActivity also removes the intent from
        // the queue.
        val next = shadowOf(from.get()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        val controller = start(type, next)
        // An activity that did not finish stays resumed, as one does under a screen opened on top
        // of it.
        if (from.get().isFinishing) from.pause().stop().destroy()
        return controller
    }

    /** Launcher with an optional deep link [data]; returns the splash after its start-up ran. */
    fun splash(data: android.net.Uri? = null): ActivityController<SplashActivity> {
        AppRun.backend
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).setData(data)
        // 2500 ms lets the splash finish its start-up and start the next screen before follow()
        // reads the queue.
        return start(SplashActivity::class.java, intent).also { AppRun.idle(2500) }
    }

    /**
     * A new guest who finished onboarding: launcher → tutorial → "new start" → permission "OK"
     * (guest sign-in), then the tutorial state END set through the tutorial's own view model as
     * its COMPLETE step does, then the app started again from the launcher to Main.
     */
    fun signInAsGuest(): ActivityController<TutorialActivity> {
        @Suppress("UNCHECKED_CAST")
        val tutorial = follow(splash()) as ActivityController<TutorialActivity>
        AppRun.idle(500)
        // New start, then OK on the permission dialog; the 3 s idle after them covers the guest
        // sign-in.
        AppRun.click(tutorial.get(), R.id.newStartBtn)
        AppRun.click(tutorial.get(), R.id.ok_btn)
        AppRun.idle(3000)
        return tutorial
    }

    /** A signed-in guest whose onboarding is over (END) and who closed the app. */
    fun finishOnboarding() {
        val tutorial = signInAsGuest()
        ViewModelProvider(tutorial.get())[TutorialViewModel::class.java].setTutorialState(TutorialFragmentType.END)
        tutorial.pause().stop().destroy()
    }

    /** The app started again from the launcher (with an optional deep link) by such a user. */
    fun startToMain(data: android.net.Uri? = null): ActivityController<MainActivity> {
        @Suppress("UNCHECKED_CAST")
        val main = follow(splash(data)) as ActivityController<MainActivity>
        // 3 s lets Main load its data before the test inspects it.
        AppRun.idle(3000)
        return main
    }

    fun toMain(data: android.net.Uri? = null): ActivityController<MainActivity> {
        finishOnboarding()
        return startToMain(data)
    }

    /**
     * Closes the dialogs a test left open: DefaultDialog keeps a process-wide "one is showing"
     * flag that only its dismiss() clears, and the test JVM is one process for all tests.
     */
    fun closeDialogs() {
        // getShownDialogs also lists dialogs that are already closed, hence the isShowing filter.
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
    }

    /** Number of rows in a table of the app's Room database. */
    fun rows(table: String): Long {
        // Opens the app_database file directly and read-only, so the count does not go through the
        // app's own data layer.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("app_database")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM $table", null).use { c ->
                c.moveToFirst()
                // COUNT(*) always yields exactly one row, so moveToFirst and column 0 give the
                // count; table goes into the SQL text unchanged.
                return c.getLong(0)
            }
        }
    }
}
