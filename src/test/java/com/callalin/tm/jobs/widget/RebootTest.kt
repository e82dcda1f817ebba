/*
 * Robolectric test of the boot path for the character widget. The test first draws a normal
 * widget, then sends ACTION_BOOT_COMPLETED. It checks that the reboot flag is set in
 * MyAppWidgetPrefs and that exactly one BootWidgetUpdateWorker job is queued. Next it runs that
 * worker by hand and checks the reboot face. Last, it shows that opening the app clears that face
 * on the next normal redraw.
 */
package com.callalin.tm.jobs.widget

import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.widget.MyWidget
import com.callalin.tm.ui.widget.worker.BootWidgetUpdateWorker
import com.callalin.tm.ui.widget.worker.MyWidgetUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** After a reboot BootCompletedReceiver starts BootWidgetUpdateWorker, which redraws the widgets. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetHost::class])
class RebootTest {
    @Before
    fun fresh() = AppRun.fresh()

    @Test
    fun bootRedrawsTheCharacterWidgetWithItsRebootFace() {
        val app = RuntimeEnvironment.getApplication()
        AppRun.toMain()
        val id = WidgetHost.place(MyWidget::class.java)
        WidgetHost.runWorker(MyWidgetUpdateWorker::class.java)
        AppRun.idle(1000)
        // The normal draw must not show the no-connect note, or the later check would prove
        // nothing.
        assertFalse(WidgetHost.shown(id, R.id.no_connect_view))

        val tag = BootWidgetUpdateWorker::class.java.name
        val before = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size
        // The broadcast is limited to this package, so only this app's manifest receivers get it.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        AppRun.idle(500)
        assertTrue(app.getSharedPreferences("MyAppWidgetPrefs", Context.MODE_PRIVATE).getBoolean("IS_JUST_AFTER_REBOOT", false))
        // WorkManager outlives a test in this JVM: count what this boot added.
        assertEquals(before + 1, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size)

        // The worker is run directly rather than left to WorkManager's scheduling, so its redraw
        // happens now and its result can be checked.
        assertEquals(ListenableWorker.Result.success(), WidgetHost.runWorker(BootWidgetUpdateWorker::class.java))
        AppRun.idle(1000)
        // The character stays, with the "connect to the network" note of a fresh boot.
        assertTrue(WidgetHost.shown(id, R.id.no_connect_view))
        assertTrue(WidgetHost.shown(id, R.id.my_character))

        // Opening the app ends the reboot state; the next redraw (the new account's gift box) drops the note.
        AppRun.follow(AppRun.launch(SplashActivity::class.java).also { AppRun.idle() })
        // The redraw after launch uses the normal worker. The note can only disappear if launching
        // the app cleared the reboot flag.
        WidgetHost.runWorker(MyWidgetUpdateWorker::class.java)
        AppRun.idle(1000)
        assertFalse(WidgetHost.shown(id, R.id.no_connect_view))
    }
}
