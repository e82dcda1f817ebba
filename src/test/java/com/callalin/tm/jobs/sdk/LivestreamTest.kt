package com.callalin.tm.jobs.sdk

import com.callalin.core.requestpostman.result.NXToyResult
import kr.co.callalin.npaccount.livestream.result.NPLivestreamEventResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivestreamTest {
    /**
     * J76: the service (account stand-in) does not turn the livestream on, so entering it leaves
     * the native livestream client alone: a subscription through NPAccount fails (0) and a
     * registered listener hears nothing. (Cloud save: InfaceServerTest.)
     */
    @Test
    fun livestreamStaysOffUnlessTheServiceUsesIt() {
        val activity = SdkHarness.activity()
        val account = SdkHarness.signedIn(activity)
        val init = SdkHarness.call<NXToyResult>("initialize") { cb -> account.initialize(activity) { cb(it) } }
        assertEquals(0, init.errorCode)
        var heard: NPLivestreamEventResult? = null
        account.registerLivestreamSdkTargetEvent("sdkui") { heard = it }
        assertEquals(0, account.subscribeLivestreamSdkTarget("tm-notice"))
        com.callalin.tm.AppRun.idle(300)
        assertNull(heard)
        account.registerLivestreamSdkTargetEvent("sdkui", null)
    }
}
