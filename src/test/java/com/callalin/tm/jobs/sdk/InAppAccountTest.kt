/*
 * Exercises NPInAppAccount's multi-account cache with two guest accounts created in turn. The
 * cache is a singleton, so the observer is registered only for this test and removed in finally.
 * The steps depend on their order. The first guest is kept signed in while the current user is
 * cleared, so the second login adds a second entry instead of replacing the first. Switching,
 * removing and the final switch to the removed account each rely on the state the step before
 * left.
 */
package com.callalin.tm.jobs.sdk

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.requestpostman.result.NXToyResult
import kr.co.callalin.npaccount.NPAccount
import kr.co.callalin.npaccount.auth.NXToyAuthManager
import kr.co.callalin.npaccount.auth.account.NPInAppAccountInfo
import kr.co.callalin.npaccount.auth.inappaccount.NPInAppAccount
import kr.co.callalin.npaccount.auth.inappaccount.NPInAppAccountObserver
import kr.co.callalin.npaccount.auth.result.NXToySignOutResult
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult
import kr.co.callalin.npaccount.standin.ToyAccountServiceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppAccountTest {
    /**
     * The multi-account cache keeps two signed-in accounts, switches back to the first (its
     * terms are read with its own token) and removes it, which signs it out at the account service;
     * the signed-in account can't be removed.
     */
    @Test
    fun accountsAreKeptSwitchedAndRemoved() {
        val activity = SdkHarness.activity()
        val account = SdkHarness.signedIn(activity)
        val cache = NPInAppAccount.getInstance()
        var heard: List<NPInAppAccountInfo>? = null
        val observer = object : NPInAppAccountObserver {
            override fun didChangeCache(accountInfoList: List<NPInAppAccountInfo>) { heard = accountInfoList }
        }
        cache.addInAppAccountChangeObserver(observer)
        try {
            // Deleting the stored guest id forces a new guest user on every call. The cache is
            // saved explicitly after the login, and the new session's userId is returned as that
            // entry's guid.
            fun newGuest(): String {
                NXToyAuthManager.getInstance().deleteGuestUserId()
                val login = SdkHarness.call<NXToyResult>("guest login") { cb -> account.login(activity, NPAccount.LoginTypeGuest) { cb(it) } }
                assertEquals(login.errorText, 0, login.errorCode)
                cache.saveInAppAccountCache()
                return NXToySessionManager.getInstance().validSession!!.userId
            }
            // The harness's guest is signed out first, so both cached accounts are created by this
            // test.
            SdkHarness.call<NXToySignOutResult>("sign out") { cb -> account.signOut(activity) { cb(it) } }
            val first = newGuest()
            cache.clearCurrentUser()   // leaves the first signed in at the server and in the cache
            val second = newGuest()
            // Entries are listed newest first: the second guest comes before the first.
            assertEquals(listOf(second, first), cache.getInAppAccountInfoList().map { it.guid })
            // The observer is notified through the main looper, so its list is awaited rather than
            // checked at once.
            SdkHarness.await(what = "observer") { heard?.size == 2 }

            // changeInAppAccount answers with two values; only the first, the login result, is
            // kept.
            val switched = SdkHarness.call<ToyLoginResult>("switch") { cb -> cache.changeInAppAccount(activity, first) { r, _ -> cb(r) } }
            assertEquals(switched.errorText, 0, switched.errorCode)
            assertEquals(first, switched.result.guid)
            // The switched session must carry the token the cache holds for that guid, not a newly
            // issued one.
            assertEquals(cache.getInAppAccountInfoList().first { it.guid == first }.npToken, switched.result.npToken)
            val same = SdkHarness.call<ToyLoginResult>("switch to self") { cb -> cache.changeInAppAccount(activity, second) { r, _ -> cb(r) } }
            assertEquals(NXToyErrorCode.ALREADY_LOGIN.value, same.errorCode)

            assertFalse("the signed-in account stays", cache.removeInAppAccountInfo(second))
            assertTrue(cache.removeInAppAccountInfo(first))
            assertEquals(listOf(second), cache.getInAppAccountInfoList().map { it.guid })
            // The account service sign-out that removal triggers completes asynchronously, so the
            // server state is polled until the first guest is gone.
            SdkHarness.await(what = "server sign-out") { !ToyAccountServiceStandIn.isSignedIn(first.toLong()) }
            val gone = SdkHarness.call<ToyLoginResult>("switch to removed") { cb -> cache.changeInAppAccount(activity, first) { r, _ -> cb(r) } }
            // A removed guid can no longer be switched to, and the switch answers INVALID_NPSN.
            assertEquals(NXToyErrorCode.INVALID_NPSN.value, gone.errorCode)
        } finally {
            // Runs even when an assertion fails, so the observer never outlives the test.
            cache.removeInAppAccountChangeObserver(observer)
        }
    }
}
