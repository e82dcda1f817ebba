/*
 * Runs the launcher's splash under Robolectric to check the work done before routing: storing the
 * data tables, the forced and optional update gates, the maintenance dialog at sign-in, and
 * starting without a network. The gates are backend realtime values that are read when the class
 * is built and written back after each test, so a test may change them freely. shownUpdateDialog
 * only returns an AlertDialog that is still showing. ShadowDialog.reset between two splash runs in
 * one test keeps the first run's dialog from being seen as the second's.
 */
package com.callalin.tm.jobs.main

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import kr.co.callalin.npaccount.standin.ToyAccountServiceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher's splash fetches the data tables, applies the update gates and routes. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val force = "force_update_android_live"
    private val optional = "option_update_android_live"
    /**
     * JUnit creates a new instance for each test, so each test restores exactly the values it
     * found.
     */
    private val saved = mapOf(force to AppRun.backend.rtdbValue(force), optional to AppRun.backend.rtdbValue(optional))

    @After
    fun restoreGatesAndCloseDialogs() {
        saved.forEach { (key, value) -> AppRun.backend.setRtdbValue(key, value) }
        MainRun.closeDialogs()
    }

    /**
     * Stores the gate as JSON with a version and a text. For example, gate(force, "2.10.0") writes
     * {"version": "2.10.0", "text": "Update to 2.10.0"}.
     */
    private fun gate(key: String, version: String) =
        AppRun.backend.setRtdbValue(key, "{\"version\": \"$version\", \"text\": \"Update to $version\"}")

    /**
     * The as? cast gives null for any other kind of dialog, and takeIf drops a dismissed one, so
     * null means no update prompt is on screen.
     */
    private fun shownUpdateDialog(): AlertDialog? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    @Test
    fun loggedInUserReachesMainWithTheDataTablesStored() {
        val main = MainRun.toMain()
        assertTrue(main.get() is MainActivity)
        // Positive row counts in three tables show the splash fetched and saved them, not merely
        // that it reached MainActivity.
        assertTrue(MainRun.rows("widget_background") > 0)
        assertTrue(MainRun.rows("action_duration") > 0)
        assertTrue(MainRun.rows("tm_item") > 0)
    }

    @Test
    fun aNewerForcedVersionStopsTheStartWithAnUpdateDialog() {
        // the versions compare by number, part by part: 2.10.0 is newer than 2.2.4, 2.2.4 is not
        gate(force, "2.10.0")
        val splash = MainRun.splash()
        val dialog = shownUpdateDialog()!!
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(2131954888), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(context.getString(R.string.close_game), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // While the forced dialog shows, nothing may have been started; the negative button is the
        // way out, and it finishes the splash.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppRun.idle(300)
        assertTrue(splash.get().isFinishing)

        // A gate at or below the running version shows no dialog, and the start goes on to the
        // tutorial.
        gate(force, "2.2.4")
        ShadowDialog.reset()
        val current = MainRun.splash()
        assertNull(shownUpdateDialog())
        assertEquals(TutorialActivity::class.java.name, shadowOf(current.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOptionalUpdateIsOfferedAtMostOnceADay() {
        gate(optional, "2.3.0")
        val first = MainRun.splash()
        val dialog = shownUpdateDialog()!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The longer idle lets the start continue once the dialog has closed.
        AppRun.idle(1500)
        // "later" goes on with the start
        assertEquals(TutorialActivity::class.java.name, shadowOf(first.get()).nextStartedActivity.component!!.className)

        ShadowDialog.reset()
        // A second splash run in the same test, well within a day, must not offer the update again
        // and must route straight on.
        val again = MainRun.splash()
        assertNull(shownUpdateDialog())
        assertEquals(TutorialActivity::class.java.name, shadowOf(again.get()).nextStartedActivity.component!!.className)
    }

    /** While the service is under maintenance (account service), entering it at the sign-in ends in the maintenance dialog. */
    @Test
    fun maintenanceStopsTheSignInWithADialog() {
        // The flag lives on ToyAccountServiceStandIn and so outlives the test; finally clears it
        // even when an assert fails.
        ToyAccountServiceStandIn.setMaintenance(true)
        try {
            MainRun.signInAsGuest()
            // The title and button are checked through their text views directly on the latest
            // dialog.
            val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTv)!!
            assertEquals(RuntimeEnvironment.getApplication().getString(2131954884), title.text.toString())
            assertEquals("OK", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positiveBtn)!!.text.toString())
        } finally {
            ToyAccountServiceStandIn.setMaintenance(false)
        }
    }

    @Test
    fun withoutNetworkALoggedInUserStillReachesMain() {
        // Reaching main first leaves a stored session. The network is then cleared, so the second
        // splash must route to MainActivity from that session alone.
        MainRun.toMain()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = MainRun.splash()
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }
}
