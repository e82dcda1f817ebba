/*
 * Checks that a fresh start builds the application with its injected members, and that
 * SplashActivity goes on to the tutorial.
 */
package com.callalin.tm

import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun backend() {
        // Reading the lazy property starts the server and points the app's setting at it before
        // anything is launched.
        AppRun.backend
    }

    @Test
    fun freshInstallStartsTheInjectedAppAndGoesToTheTutorial() {
        val app = RuntimeEnvironment.getApplication() as GlobalApplication
        assertNotNull(app.mAppLifecycleManager)
        assertNotNull(app.workerFactory)
        val splash = AppRun.launch(SplashActivity::class.java)
        AppRun.idle()
        assertTrue(AppRun.follow(splash) is TutorialActivity)
    }
}
