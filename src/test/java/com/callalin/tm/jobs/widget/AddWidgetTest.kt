/*
 * Robolectric tests of placing widgets, with ShadowWidgetHost in use. The first test signs in as a
 * guest, opens the catalog's second chip, and checks the widget list and its previews. It then
 * taps the first row and expects one Widget0 id from AppWidgetManager. The second test builds the
 * configure activities directly, with and without EXTRA_APPWIDGET_ID, and checks their result
 * codes, the toast, and the broadcast aimed at MyWidget.
 */
package com.callalin.tm.jobs.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.MainThemeCatalogActivity
import com.callalin.tm.ui.activity.WidgetConfigureActivity
import com.callalin.tm.ui.activity.WidgetMyCharacterConfigureActivity
import com.callalin.tm.ui.fragment.catalog.CatalogWidgetFragment
import com.callalin.tm.ui.widget.MyWidget
import com.callalin.tm.ui.widget.Widget0
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Adding a widget from the catalog's widget list, and the configure screens the launcher runs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetHost::class])
class AddWidgetTest {
    @Before
    fun fresh() = AppRun.fresh()

    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)    // the previews' pixels are read
    fun catalogWidgetListAsksTheLauncherToPinTheChosenWidget() {
        AppRun.signInAsGuest()
        // Pin requests are only honoured when supported is set, so without this line the tap below
        // places no widget.
        WidgetHost.manager.setRequestPinAppWidgetSupported(true)
        val catalog = AppRun.launch(MainThemeCatalogActivity::class.java)
        AppRun.idle(500)
        val chips = catalog.findViewById<ViewGroup>(R.id.chipGroup)!!
        // The child at index 1 of the chip group is the one that shows CatalogWidgetFragment, as
        // the lookup below requires.
        chips.getChildAt(1).performClick()
        AppRun.idle(500)
        val list = catalog.supportFragmentManager.fragments.filterIsInstance<CatalogWidgetFragment>()
            .single().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The widget list is expected to hold eight entries.
        assertEquals(8, list.adapter!!.itemCount)
        // Each shown preview holds its decoded image (Glide's bitmap, not the gradient placeholder), each in its own colour.
        val previews = (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView>(R.id.preview_iv)!!.drawable }
        assertTrue(previews.isNotEmpty())
        previews.forEach { assertTrue("preview shows $it", it is BitmapDrawable) }
        // Samples the centre pixel of each preview bitmap. Comparing the list size with the size
        // of its set fails on any repeat; for example, 4 previews with two equal colours give 4
        // against 3.
        val colours = previews.map { (it as BitmapDrawable).bitmap.let { b -> b.getPixel(b.width / 2, b.height / 2) } }
        assertEquals(colours.toString(), colours.size, colours.toSet().size)
        list.getChildAt(0).findViewById<View>(R.id.item_btn)!!.performClick()
        AppRun.idle(500)

        // Ids are looked up for Widget0's provider, so the first row must stand for Widget0.
        val placed = AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, Widget0::class.java))
        assertEquals(1, placed.size)
    }

    @Test
    fun configureScreensFinishWithTheWidgetIdAndOnlyWithOne() {
        AppRun.backend
        val done = Robolectric.buildActivity(WidgetConfigureActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 31)).setup().get()
        // With id 31 the screen finishes at once with RESULT_OK and returns that same id, which is
        // what a launcher checks before keeping the widget.
        assertTrue(done.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(done).resultCode)
        assertEquals(31, shadowOf(done).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

        // Without a character yet the user is told to make one; the widget is added and drawn anyway.
        val mine = Robolectric.buildActivity(WidgetMyCharacterConfigureActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 32)).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(mine).resultCode)
        assertEquals(app.getString(R.string.toast_need_creation_theme_character_codi), ShadowToast.getTextOfLatestToast())
        // The last broadcast sent by the application is expected to target MyWidget, to draw it.
        val redraw = shadowOf(app).broadcastIntents.last()
        assertEquals(ComponentName(app, MyWidget::class.java), redraw.component)

        // Started without an id (not by a launcher): nothing to configure, the placement is cancelled.
        val none = Robolectric.buildActivity(WidgetConfigureActivity::class.java).setup().get()
        assertTrue(none.isFinishing)
        // Without an id there is no widget to configure, so the result is RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).resultCode)
    }
}
