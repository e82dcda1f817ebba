/*
 * Checks that the NX logs sent to the backend carry the signed-in user's tmseqid. It expects first
 * connect step 400 on reaching MainActivity, then a tab-move action from home to the alarm list
 * after the alarm menu is pressed. Filtering by the user's id keeps other tests' entries out.
 */
package com.callalin.tm.jobs.main

import androidx.lifecycle.ViewModelProvider
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's usage logs reach the NX log endpoint. */
@RunWith(RobolectricTestRunner::class)
class UsageLogTest {
    @After
    fun closeDialogs() = MainRun.closeDialogs()

    @Test
    fun theMainStartAndATabMoveAreLoggedForTheUser() {
        val main = MainRun.toMain()
        val seq = ViewModelProvider(main.get())[MainViewModel::class.java].getUser()!!.tmSeqId.toString()
        // A lambda, so each call reads the log again and sees entries added after the tab move.
        val mine = { AppRun.backend.nxLogs().filter { it.contains("\"tmseqid\":\"$seq\"") } }
        assertTrue(mine().any { it.contains("\"connectflowstep\":\"400\"") })

        AppRun.click(main.get(), R.id.menu_alarm)
        AppRun.idle(1000)
        assertTrue(mine().any { it.contains("ui-action-move-tab") && it.contains("\"changeinfobef\":\"home\"") && it.contains("alarmList") })
    }
}
