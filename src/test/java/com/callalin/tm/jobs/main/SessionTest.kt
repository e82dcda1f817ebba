/*
 * Drives a signed-in MainActivity through Robolectric to check session handling. It covers signing
 * in again after returning from the background, the banners for server maintenance and a lost
 * network, and the dialog shown when the server no longer has the account. Each test starts from
 * MainRun.toMain() and reads results from AppRun.backend's recorded calls and logs, comparing
 * counts taken before an action with those after it. AppRun.idle runs queued work and callbacks
 * before each assert, and dialogs are closed after every test.
 */
package com.callalin.tm.jobs.main

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** BaseActivity keeps the session and handles the server's and the network's errors. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @After
    fun closeDialogs() = MainRun.closeDialogs()

    /**
     * Scans the direct children of the content frame for one whose error_banner_tv shows exactly
     * this text. It returns null when none matches, so the callers' !! fails at once if the banner
     * was never attached.
     */
    private fun banner(main: MainActivity, text: String): View? {
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        return (0 until content.childCount).map { content.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.error_banner_tv)?.text?.toString() == text }
    }

    /**
     * Pulls the connectflowstep value out of every NX log line that carries one, in log order, and
     * drops lines without it. For example, a line containing "connectflowstep":"550" yields "550".
     */
    private fun steps() = AppRun.backend.nxLogs().mapNotNull { Regex("\"connectflowstep\":\"(\\d+)\"").find(it)?.groupValues?.get(1) }

    @Test
    fun comingBackToTheForegroundSignsInAgainAndIsLogged() {
        val main = MainRun.toMain()
        // Counting sign-ins before the background trip lets the assert demand exactly one new
        // call, whatever earlier tests sent to the shared backend.
        val logins = AppRun.backend.calls("/user/toylogin")
        val before = steps()
        // Pause then stop, and later restart then resume, step the activity through its lifecycle
        // in order so the foreground callbacks fire.
        main.pause().stop()
        AppRun.idle(1000)
        main.restart().resume()
        AppRun.idle(1500)
        assertEquals(logins + 1, AppRun.backend.calls("/user/toylogin"))
        // drop(before.size) keeps only the steps logged after the return, which relies on the log
        // list only growing.
        val sent = steps().drop(before.size)
        assertTrue(sent.toString(), sent.containsAll(listOf("550", "450")))
    }

    @Test
    fun maintenanceAndALostNetworkShowTheirBanners() {
        val main = MainRun.toMain()
        val activity = main.get()
        val maintenance = banner(activity, activity.getString(2131954886))!!
        val network = banner(activity, activity.getString(2131954952))!!
        assertEquals(View.GONE, maintenance.visibility)
        AppRun.backend.setMaintenance(true)
        // Maintenance is switched off in finally, so a failing click or idle cannot leave later
        // tests facing a server in maintenance.
        try {
            AppRun.click(activity, R.id.menu_my_room)
            AppRun.idle(1000)
        } finally {
            AppRun.backend.setMaintenance(false)
        }
        assertEquals(View.VISIBLE, maintenance.visibility)

        assertEquals(View.GONE, network.visibility)
        // The network loss is simulated by clearing the active network info and then calling
        // onLost on every registered callback. toList() copies the callbacks first, so a callback
        // that unregisters itself does not disturb the loop.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = connectivity.activeNetworkInfo
        // The handle is taken before clearing, so onLost receives the same Network the app saw as
        // active.
        val lost = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(lost) }
        AppRun.idle(500)
        assertEquals(View.VISIBLE, network.visibility)
        // Restoring the saved info first makes activeNetwork non-null again for onAvailable, and
        // the banner must then hide.
        shadowOf(connectivity).setActiveNetworkInfo(wifi)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
        AppRun.idle(500)
        assertEquals(View.GONE, network.visibility)
    }

    @Test
    fun anAccountDeletedOnTheServerSendsTheUserBackToTheTutorial() {
        val main = MainRun.toMain()
        val me = ViewModelProvider(main.get())[MainViewModel::class.java].getUser()!!.publicId
        AppRun.backend.removeAccount(me)
        AppRun.click(main.get(), R.id.menu_my_room)
        AppRun.idle(1000)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals(main.get().getString(2131954798), dialog.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        // Clearing earlier launches makes nextStartedActivity below return the one started by the
        // positive button.
        shadowOf(main.get()).clearNextStartedActivities()
        dialog.findViewById<View>(R.id.positiveBtn)!!.performClick()
        AppRun.idle(500)
        assertTrue(main.get().isFinishing)
        assertEquals(TutorialActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }
}
