/*
 * Checks that analytics logs reach the log collector on the test server. The first test
 * initializes the data SDK by hand and queues a log. The second starts the app normally and waits
 * for the SDK's own logs. Both poll the server's received logs with SdkHarness.await rather than
 * assuming when they are sent.
 */
package com.callalin.tm.jobs.sdk

import com.callalin.core.session.NXToySessionManager
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.NXDGameClientInfo
import com.callalin.tm.AppRun
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsServerTest {
    /** The data SDK's log sender delivers queued logs to the NX log collector. */
    @Test
    fun dataSdkSendsLogs() {
        SdkHarness.activity()
        NXDAnalytics.initialize(RuntimeEnvironment.getApplication(), NXDGameClientInfo().apply {
            serviceId = "tm"
            countryName = "KR"
        })
        NXDAnalytics.enqueueLog("TOY_SdkCheck", """{"step":"check"}""")
        SdkHarness.await(what = "NX log") { SdkHarness.server.nxLogs().any { it.contains("TOY_SdkCheck") } }
        assertTrue(SdkHarness.server.nxLogCount() > 0)
    }

    /**
     * From the app's start: the SDK's own NX logs (the application flow) reach the collector,
     * and once a new guest is at the main screen they carry the guest's npsn.
     */
    @Test
    fun appStartSendsSdkLogs() {
        AppRun.toMain()
        // validSession!! requires toMain to have left a signed-in guest session.
        val npsn = NXToySessionManager.getInstance().validSession!!.userId
        SdkHarness.await(what = "SDK NX log") { SdkHarness.server.nxLogs().any { it.contains("Mobile_ApplicationFlow") } }
        // The npsn is matched as a JSON number followed by a comma, so a longer id starting with
        // the same digits does not count as a match.
        SdkHarness.await(what = "SDK NX log of the guest") { SdkHarness.server.nxLogs().any { it.contains("\"npsn\":$npsn,") } }
    }
}
