/*
 * Checks three server-backed SDK APIs after a guest sign-in: the base plate menu, a per-user
 * consent state and cloud saves. Suspending calls go through suspendCall, which runs them on
 * Dispatchers.IO while the test thread drives the main looper. Callback APIs with several
 * parameters have those parameters packed into an Array, so that SdkHarness.call waits for a
 * single value and the test picks entries by index.
 */
package com.callalin.tm.jobs.sdk

import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.operate.plate.NXPSdkApiBasePlate
import com.callalin.core_ktx.service.games.NXPGames
import com.callalin.platform.ui.board.NUIOperate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfaceServerTest {
    /** The base plate menu of a group comes from the SDK API stand-in. */
    @Test
    fun plateMenu() {
        SdkHarness.signedIn(SdkHarness.activity())
        // getPlate returns a Result. Group 1 gives a menu whose recipe types come back in this
        // fixed order, and group 99 fails with 200404, carried as an NXPError in the Result.
        val plate = suspendCall("plate") { NXPSdkApiBasePlate.getPlate(1) }.getOrThrow()
        assertEquals("Menu", plate.title)
        assertEquals(listOf("NOTICE", "FAQ", "TERMS", "CUSTOMER_CENTER", "PUSH"), plate.recipes.map { it.type })
        val missing = suspendCall("plate") { NXPSdkApiBasePlate.getPlate(99) }
        SdkHarness.assertErrorCode(200404, (missing.exceptionOrNull() as NXPError).errorCode)
    }

    /** A consent pop-up's answer is kept per user (NUIOperate, used by the consent dialogs). */
    @Test
    fun userConsentIsKept() {
        SdkHarness.signedIn(SdkHarness.activity())
        // The starting state depends on earlier runs, so it is only checked to lie in 0..2. The
        // set and the read that follows must both give 1.
        val before = suspendCall("consent") { NUIOperate.getUserConsentState("marketing") }.getOrThrow()
        val set = suspendCall("consent") { NUIOperate.setUserConsentState("marketing", true) }.getOrThrow()
        assertEquals(1, set.result.agreementStatus.value)
        val after = suspendCall("consent") { NUIOperate.getUserConsentState("marketing") }.getOrThrow()
        assertEquals(1, after.result.agreementStatus.value)
        assertTrue(before.result.agreementStatus.value in 0..2)
    }

    /** Cloud saves through NXPGames: put, list, get, delete. */
    @Test
    fun cloudSaveRoundTrip() {
        SdkHarness.signedIn(SdkHarness.activity())
        // The callback's five values land at indexes 0 to 4: index 1 is the file key and index 4
        // the error.
        val put = SdkHarness.call<Array<Any?>>("put") { cb -> NXPGames.putCloudSave("slot-1", "level=7") { g, k, c, m, e -> cb(arrayOf(g, k, c, m, e)) } }
        assertNull(put[4])
        assertEquals("slot-1", put[1])
        val list = SdkHarness.call<Array<Any?>>("list") { cb -> NXPGames.getCloudSaveList { l, e -> cb(arrayOf(l, e)) } }
        assertNull(list[1])
        assertTrue((list[0] as List<*>).any { (it as Map<*, *>)["fileKey"] == "slot-1" })
        // Only the data and the error are kept, so got[0] is the saved text.
        val got = SdkHarness.call<Array<Any?>>("get") { cb -> NXPGames.getCloudSave("slot-1") { g, k, d, c, m, e -> cb(arrayOf(d, e)) } }
        assertEquals("level=7", got[0])
        val deleted = SdkHarness.call<Array<Any?>>("delete") { cb -> NXPGames.deleteCloudSave("slot-1") { g, k, c, m, e -> cb(arrayOf(e)) } }
        assertNull(deleted[0])
        // Once deleted, the same key fails with 200404, carried at index 1.
        val gone = SdkHarness.call<Array<Any?>>("get") { cb -> NXPGames.getCloudSave("slot-1") { g, k, d, c, m, e -> cb(arrayOf(d, e)) } }
        SdkHarness.assertErrorCode(200404, (gone[1] as NXPError).errorCode)
    }
}

