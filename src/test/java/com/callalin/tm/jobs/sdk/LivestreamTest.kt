/*
 * Checks that, after a guest sign-in, subscribing to a livestream SDK target reaches the server
 * and that what the server publishes there reaches the registered listener.
 */
package com.callalin.tm.jobs.sdk

import kr.co.callalin.npaccount.livestream.result.NPLivestreamEventResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivestreamTest {
    /**
     * The service (account stand-in, data.json) uses the livestream, so entering it sets the
     * device's livestream client up and connects it: a subscription to an SDK target succeeds and
     * a registered listener hears what the livestream server sends there. (Cloud save:
     * InfaceServerTest.)
     */
    @Test
    fun subscribedSdkTargetHearsTheServer() {
        val account = SdkHarness.signedIn(SdkHarness.activity())
        var heard: NPLivestreamEventResult? = null
        account.registerLivestreamSdkTargetEvent("sdkui") { heard = it }
        assertEquals(1, account.subscribeLivestreamSdkTarget("tm-notice"))
        // publish is retried until it returns 1, because the subscription reaches the server after
        // subscribeLivestreamSdkTarget has already returned.
        SdkHarness.await(what = "subscription") { SdkHarness.server.sdk().livestream.publish("tm-notice", "Hello") == 1 }
        SdkHarness.await(what = "event") { heard != null }
        // The event name is the target wrapped in a fixed prefix.
        assertEquals("im::sdk_event::tm-notice", heard!!.result.eventName)
        assertTrue(heard!!.result.body.contains("Hello"))
        // Registers null under the same key, so the listener that captures this test's local is
        // not kept.
        account.registerLivestreamSdkTargetEvent("sdkui", null)
    }
}
