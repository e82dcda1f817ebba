/*
 * Calls NPAccount directly from a bare SdkHarness activity to cover three paths: showPlate with
 * its menu and web page, runtime permission requests with their answers, and onNewIntent handling
 * of a notification tap. Each test builds its own activity and signs in where the server side is
 * needed. SdkHarness.await polls for work that finishes off the test thread instead of sleeping a
 * fixed time.
 */
package com.callalin.tm.jobs.sdk

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.platform.ui.board.NUIWeb
import kr.co.callalin.mdev.android.permission.NPRequestPermissionInfo
import kr.co.callalin.npaccount.NPAccount
import kr.co.callalin.npaccount.auth.result.NXToyCloseResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The NPAccount plumbing the app calls through ToyManager that the app's own tests don't reach. */
@RunWith(RobolectricTestRunner::class)
class AccountPlumbingTest {
    /**
     * The app's customer-service button: showPlate(group 0, the app's params) lists the service's
     * menu; its customer-center row opens the page server's page with the params; closing the
     * plate tells the listener.
     */
    @Test
    fun plateOpensTheCustomerCenterPage() {
        val activity = SdkHarness.activity()
        val account = SdkHarness.signedIn(activity)
        var result: NXToyResult? = null
        // The listener only stores the result. It is read after the plate has been closed at the
        // end of the test.
        account.showPlate(activity, 0, linkedMapOf("ip" to "", "appVersion" to "2.2.4", "themeID" to 3)) { result = it }
        val plate = SdkUi.shown(activity, "BasePlateDialog")
        val root = SdkUi.root(plate)
        // await repeats the layout and text check until the menu has arrived and been laid out.
        // texts collects the strings of the whole view tree under the dialog's root.
        SdkHarness.await(what = "menu") { SdkUi.layout(root); "Customer center" in SdkUi.texts(root) }
        assertTrue(SdkUi.texts(root).containsAll(listOf("Notices", "FAQ")))
        var row = SdkUi.all(root).first { it is android.widget.TextView && it.text == "Customer center" }
        // The label has no listener of its own, so climbing parents finds the clickable row. With
        // no clickable ancestor, the cast fails once the walk passes the view tree's root.
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        SdkUi.click(row)

        val page = SdkUi.webView(SdkUi.root(SdkUi.shown(activity, NUIWeb.TAG)))
        val pages = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Page)
        // The expected URL is the page server's base, then CUSTOMER_CENTER, the group and the
        // params in insertion order. linkedMapOf keeps that order, and an empty ip stays as ip=.
        assertEquals(pages + "CUSTOMER_CENTER?group=0&ip=&appVersion=2.2.4&themeID=3", shadowOf(page).lastLoadedUrl)
        SdkUi.fragment(activity, NUIWeb.TAG)!!.dismiss()
        // The web page is closed first, then the plate is backed out of. Only after that is the
        // listener expected to have fired.
        plate.dialog.onBackPressed()
        SdkHarness.await(what = "plate closed") { result != null }
        assertEquals("BasePlate", (result as NXToyCloseResult).screenName)
    }

    /** requestPermissions asks the system; the host passes the answer to onRequestPermissionsResult. */
    @Test
    fun permissionAnswerReachesTheCaller() {
        val activity = SdkHarness.activity()
        val account = NPAccount.getInstance(activity)
        var answer: IntArray? = null
        // 4701 is only an id that pairs the question with its answer. The callback keeps the grant
        // results it receives.
        account.requestPermissions(activity, NPRequestPermissionInfo.Builder().addPermission(Manifest.permission.RECORD_AUDIO).build(), 4701) { _, _, grants -> answer = grants }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(4701, asked.requestCode)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The denial is fed in the way a host activity forwards it, and the same array must reach
        // the callback unchanged.
        account.onRequestPermissionsResult(activity, 4701, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(PackageManager.PERMISSION_DENIED), answer!!.toList())
    }

    /**
     * onNewIntent hands a notification tap to push, which reports the click to the push server
     * once: the same intent again reports nothing.
     */
    @Test
    fun newIntentReportsANotificationTapOnce() {
        val activity = SdkHarness.activity()
        val account = SdkHarness.signedIn(activity)
        val push = SdkHarness.server.sdk().push
        val before = push.receiptCount()
        // The tap intent targets the same activity and carries the push payload in the extra
        // bundle that push reads.
        val tap = Intent(activity, activity.javaClass).putExtra("toy_push_click_event_extra",
            Bundle().apply { putString("pushId", "sdkui-77"); putString("google.message_id", "m-77") })
        account.onNewIntent(tap)
        SdkHarness.await(what = "click receipt") { push.receiptCount() == before + 1 }
        account.onNewIntent(tap)
        // After the second onNewIntent there is no event to await, so a fixed idle gives any
        // duplicate report time to arrive before the count is checked.
        com.callalin.tm.AppRun.idle(500)
        assertEquals(before + 1, push.receiptCount())
    }
}
