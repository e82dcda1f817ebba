/*
 * Robolectric test of the charging standby screen, from picking pages in the preview to closing
 * the screen on unplug. Robolectric does not run services or activities on its own. So the test
 * reads each started intent from the application shadow and builds the service and the activity
 * from those intents itself. The steps depend on each other in order. Starting PowerOnService
 * registers the power receivers. The power broadcast then starts StandByActivity. The disconnect
 * receiver found in the registry starts StandByActivity again with an intent that makes it finish.
 */
package com.callalin.tm.jobs.widget

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.receiver.PowerDisconnectedReceiver
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.activity.MainStandByPreviewActivity
import com.callalin.tm.ui.activity.StandByActivity
import com.callalin.tm.ui.fragment.standby.Type3Fragment
import com.callalin.tm.ui.fragment.standby.Type5Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** Charging standby. Power connected → PowerOnService's receiver → StandByActivity; unplugged → it closes. */
@RunWith(RobolectricTestRunner::class)
class StandbyTest {
    @Before
    fun fresh() = AppRun.fresh()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun chargingOpensTheStandbyScreenAndUnpluggingClosesIt() {
        AppRun.signInAsGuest()
        // ShadowSettings then reports that the app may draw overlays.
        ShadowSettings.setCanDrawOverlays(true)
        // The user applies standby, answers "activate"; standby is on and the power service starts.
        val preview = AppRun.launch(MainStandByPreviewActivity::class.java)
        AppRun.idle(500)
        val items = preview.findViewById<RecyclerView>(R.id.standbyItemRv)!!
        // The list is scrolled first because findViewHolderForAdapterPosition returns null for a
        // position whose holder is not bound.
        fun pick(position: Int) {
            items.scrollToPosition(position)
            AppRun.idle(300)
            items.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_btn)!!.performClick()
        }
        // Positions count from zero. The left page gets position 2 (the third item); then the
        // right-side arrow switches sides and the right page gets position 4 (the fifth item).
        pick(2)
        preview.findViewById<View>(R.id.standbyPreviewRightIv)!!.performClick()
        pick(4)
        AppRun.click(preview, R.id.applyBtn)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.negativeBtn)!!.performClick()
        AppRun.idle(500)
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(PowerOnService::class.java.name, serviceIntent.component!!.className)
        // The service is built from the intent that was recorded and started by hand. This runs
        // its start command, which registers the receivers that the next steps need.
        Robolectric.buildService(PowerOnService::class.java, serviceIntent).create().startCommand(0, 1)
        // Activities queued earlier are dropped, so the next read returns the one started by the
        // power broadcast.
        shadowOf(app).clearNextStartedActivities()

        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        AppRun.idle(500)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(StandByActivity::class.java.name, open.component!!.className)
        val controller = Robolectric.buildActivity(StandByActivity::class.java, open).setup()
        AppRun.idle(1000)
        val standby = controller.get()
        // The pages picked in the preview: left the third item (Type3), right the fifth (Type5).
        fun page(pager: Int) = standby.supportFragmentManager.findFragmentByTag("f" + standby.findViewById<ViewPager2>(pager)!!.currentItem)
        assertTrue(page(R.id.standby_left_vp2) is Type3Fragment)
        assertTrue(page(R.id.standby_right_vp2) is Type5Fragment)

        // Android hands a receiver the context that registered it (here the standby screen itself);
        // Robolectric would hand it the base context, so the unplug is delivered as Android does.
        val unplugged = shadowOf(app).registeredReceivers.single { it.intentFilter.hasAction(Intent.ACTION_POWER_DISCONNECTED) }
            .broadcastReceiver as PowerDisconnectedReceiver
        unplugged.onReceive(standby, Intent(Intent.ACTION_POWER_DISCONNECTED))
        // The receiver asks StandByActivity to close by starting it again. The intent is read from
        // the activity's own shadow because the receiver was handed the activity as its context.
        val close = shadowOf(standby).nextStartedActivity
        assertEquals(StandByActivity::class.java.name, close.component!!.className)
        assertFalse(standby.isFinishing)
        // The activity is not finishing before the new intent and is finishing after it. This
        // shows that the close happens when the activity handles the new intent.
        controller.newIntent(close)
        assertTrue(standby.isFinishing)
    }
}
