package com.callalin.tm.jobs.sdk

import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.NXDGameClientInfo
import com.callalin.tm.AppRun
import com.callalin.tm.ui.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsServerTest {
    /** J77: the data SDK's log sender delivers queued logs to the NX log collector. */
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

    /** J77 from the app's start: the SDK's own NX log (the application flow) reaches the collector. */
    @Test
    fun appStartSendsSdkLogs() {
        AppRun.fresh()
        AppRun.launch(SplashActivity::class.java)
        SdkHarness.await(what = "SDK NX log") { SdkHarness.server.nxLogs().any { it.contains("Mobile_ApplicationFlow") } }
    }
}
