/*
 * A single Robolectric test that presses each entry button on the theme tab and checks which
 * activity it starts. The tab's view is the view of the single MainMapleThemeFragment. Several
 * buttons are expected to open the same screen, so each button is checked on its own pair.
 */
package com.callalin.tm.jobs.theme

import android.view.View
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.BackgroundEditorActivity
import com.callalin.tm.ui.activity.MainStandByPreviewActivity
import com.callalin.tm.ui.activity.MainThemeCatalogActivity
import com.callalin.tm.ui.activity.MainThemeStudioActivity
import com.callalin.tm.ui.fragment.main.MainMapleThemeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeTabTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    @Test
    fun themeTabButtonsOpenWhatTheyName() {
        val main = AppRun.toMain()
        AppRun.click(main, R.id.menu_theme)
        // single fails the test if the fragment manager holds no MainMapleThemeFragment or more
        // than one.
        val tab = main.supportFragmentManager.fragments.single { it is MainMapleThemeFragment }.requireView()
        // Each pair maps a button id to the activity it must start. A new entry button on the tab
        // needs a pair here to be covered.
        for ((button, screen) in listOf(
            R.id.catalog_btn to MainThemeCatalogActivity::class.java,
            R.id.standby_cl to MainStandByPreviewActivity::class.java,
            R.id.standby_img_btn to MainStandByPreviewActivity::class.java,
            R.id.theme_studio_cl to MainThemeStudioActivity::class.java,
            R.id.theme_studio_img_btn to MainThemeStudioActivity::class.java,
            R.id.bgmaker_cl to BackgroundEditorActivity::class.java,
            R.id.make_bg_move_cl to BackgroundEditorActivity::class.java,
        )) {
            // Zero height means the button is laid out but cannot be tapped on screen. The
            // resource name is the message, so a failure names the button.
            assertTrue(main.resources.getResourceEntryName(button), tab.requireViewById<View>(button).height > 0)
            tab.requireViewById<View>(button).performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's start. If nothing was started, null fails the comparison.
            assertEquals(main.resources.getResourceEntryName(button), screen.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }
}
