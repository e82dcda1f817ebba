/*
 * Robolectric tests of the standby set-up screen, which is opened from the main screen's theme
 * tab. Each test starts from AppRun.fresh and opens the set-up through openSetup. It then presses
 * apply, answers the dialog that follows, and checks the "TM_PREF" preferences along with the
 * services and activities the application was asked to start. Because openSetup empties the
 * started-service queue before returning, any service found afterwards was started by the set-up
 * screen.
 */
package com.callalin.tm.jobs.theme

import android.app.AlertDialog
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.activity.MainStandByPreviewActivity
import com.callalin.tm.ui.activity.StandByActivity
import com.callalin.tm.ui.adapter.StandByGridAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class StandbyTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    /**
     * Returns the set-up activity reached by two clicks on the main screen. The cast fails the
     * test if the second click opened another screen.
     */
    private fun openSetup(): MainStandByPreviewActivity {
        val main = AppRun.toMain()
        AppRun.click(main, R.id.menu_theme)
        AppRun.click(main, R.id.standby_cl)
        val setup = AppRun.follow(main) as MainStandByPreviewActivity
        AppRun.idle(1000)
        // MainActivity starts the standby service on its own; only what the set-up starts counts.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedService != null) Unit
        return setup
    }

    @Test
    fun withoutOverlayPermissionStandbyStaysOffAndTheSystemScreenOpens() {
        val setup = openSetup()
        ShadowSettings.setCanDrawOverlays(false)
        AppRun.click(setup, R.id.applyBtn)
        (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<Button>(R.id.positiveBtn).performClick()
        val screen = shadowOf(setup).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, screen.action)
        assertEquals("package:" + setup.packageName, screen.dataString)
        // The default is false, so this passes whether the key was never written or was written as
        // false.
        assertFalse(setup.getSharedPreferences("TM_PREF", Context.MODE_PRIVATE).getBoolean("isStandByOnOff", false))
        // Null here means the set-up started no service, which only holds because openSetup
        // drained the queue first.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun pickedPagesArePreviewedAndKeptWhenStandbyIsTurnedOn() {
        val setup = openSetup()
        val grid = setup.requireViewById<RecyclerView>(R.id.standbyItemRv)
        // The items are read from the adapter itself, so their contentId values can be compared
        // with what apply stores.
        val items = (grid.adapter as StandByGridAdapter).items
        // The scroll comes first because findViewHolderForAdapterPosition returns null for a
        // position with no bound view. The idles let layout and the click's work finish.
        fun pick(i: Int) {
            grid.scrollToPosition(i)
            AppRun.idle(300)
            grid.findViewHolderForAdapterPosition(i)!!.itemView.requireViewById<View>(R.id.item_btn).performClick()
            AppRun.idle(300)
        }
        pick(2) // the left page is the one selected at first
        // Moving to the right page before the second pick is what sends item 3 to "standByRight"
        // rather than "standByLeft".
        AppRun.click(setup, R.id.standbyPreviewRightIv)
        pick(3)

        ShadowSettings.setCanDrawOverlays(true)
        AppRun.click(setup, R.id.applyBtn)
        // Standby is off, so the app asks to turn it on: "activate".
        (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<Button>(R.id.negativeBtn).performClick()
        AppRun.idle(500)

        val prefs = setup.getSharedPreferences("TM_PREF", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("isStandByOnOff", false))
        // The -1 default makes a missing key fail against the item's contentId.
        assertEquals(items[2].contentId, prefs.getLong("standByLeft", -1))
        assertEquals(items[3].contentId, prefs.getLong("standByRight", -1))
        assertEquals(PowerOnService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        // The standby screen is started after the dialog. isFinishing being false shows it stays
        // open after the idle.
        val preview = AppRun.follow(setup) as StandByActivity
        AppRun.idle(500)
        assertTrue(!preview.isFinishing)
    }
}
